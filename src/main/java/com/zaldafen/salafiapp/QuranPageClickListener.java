/*
 * Starts audio playback for the clicked verse row, passing the surah and verse numbers captured
 * when the listener was made, the verse number twice, and false.
 */
package com.zaldafen.salafiapp;

import android.view.View;

public final class QuranPageClickListener implements View.OnClickListener {

  public final int surahNumber;
  public final int verseNumber;
  public final QuranActivity.AyahAdapter holder;

  public QuranPageClickListener(QuranActivity.AyahAdapter ayahAdapter, int s_number, int v_number) {
    surahNumber = s_number;
    verseNumber = v_number;
    holder = ayahAdapter;
  }

  @Override
  public final void onClick(View view) {
    final QuranActivity.AyahAdapter holder = this.holder;
    holder.items.size();
    // Both numbers come from construction, so the listener must be rebuilt when a row is rebound
    // to another verse.
    final int surahNum = surahNumber, verseNumber = this.verseNumber;
    final QuranActivity qac = holder.activity;
    qac.startAudioPlayback(surahNum, verseNumber, verseNumber, false);
  }
}
