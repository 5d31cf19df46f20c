package com.zaldafen.salafiapp;

import android.view.View;

import com.google.gson.Gson;

/**
 * ClickListener that removes an entry from the priority list and saves the list.
 */
public final class QuranRemoveClickListener implements View.OnClickListener {

  /**
   * The position is fixed when the row is bound and is used as a list index on click.
   */
  public final int position;
  public final QuranActivity.AyahAdapter holder;

  public QuranRemoveClickListener(QuranActivity.AyahAdapter ayahAdapter, int position){
    this.position = position;
    this.holder = ayahAdapter;
  }

  @Override
  public final void onClick(View view) {
    QuranActivity adapter = holder.activity;
    // Removes by index; a position past the end throws.
    adapter.prioTalika.remove(position);
    // Persist updated list to SharedPreferences via Gson
    adapter.appPreferences.edit().putString("PRIO_TALIKA_JSON", new Gson().toJson(adapter.prioTalika)).commit();
    adapter.loadPrioTalika();
  }
}
