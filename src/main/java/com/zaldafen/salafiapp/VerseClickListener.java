/*
 * Click handler for a verse that starts audio playback through the activity for one ayah. It
 * passes the same ayah number as both the start and the end, with false as the last argument.
 */
package com.zaldafen.salafiapp;

import android.view.View;

public final class VerseClickListener implements View.OnClickListener {
  public final int surahNumber;
  public final int ayahNumber;
  public final QuranActivity.SurahPageAdapter holder;

  public VerseClickListener(QuranActivity.SurahPageAdapter holder, int surahNumber, int ayahNumber) {
    this.surahNumber = surahNumber;
    this.ayahNumber = ayahNumber;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    holder.items.size();
    holder.activity.startAudioPlayback(surahNumber, ayahNumber, ayahNumber, false);
  }
}
