/*
 * Click handler that adds the adapter item at the stored index to the activity's priority list. It
 * then saves the whole list as JSON under PRIO_TALIKA_JSON with commit(), calls loadPrioTalika on
 * the activity, and shows a confirmation toast.
 */
package com.zaldafen.salafiapp;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

public final class AddToPriorityListener implements View.OnClickListener {
  public final int index;
  public final QuranActivity.SurahPageAdapter holder;

  public AddToPriorityListener(QuranActivity.SurahPageAdapter holder, int index) {
    this.index = index;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    holder.activity.prioTalika.add(holder.items.get(index));
    holder.activity.appPreferences.edit().putString("PRIO_TALIKA_JSON", new Gson().toJson(holder.activity.prioTalika)).commit();
    holder.activity.loadPrioTalika();
    Toast.makeText(holder.activity.getApplicationContext(), "এই আয়াতটি প্রিয় তালিকা তে যুক্ত হয়েছে", Toast.LENGTH_SHORT).show();
  }
}
