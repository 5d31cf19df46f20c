/*
 * Opens one dua. On click it takes the clicked row's dua_global_id, gathers every duaDetails entry
 * with the same id into currentDuaItems in list order, and shows them in the dua recycler. Both
 * list recyclers and the search layout are hidden, inDuaView is set, and the subtitle shows the
 * dua's name.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public final class PrayDuaItemClickListener implements View.OnClickListener {
    public final int position;
    public final PrayDuaListActivity.QuestionAdapter owner;

    public PrayDuaItemClickListener(PrayDuaListActivity.QuestionAdapter owner, int i) {
        this.position = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PrayDuaListActivity prayDuaListActivity = this.owner.activity;
        ArrayList itemPrayerList = this.owner.items;
        String duaName = ((Map) itemPrayerList.get(this.position)).get("duaname").toString();
        String duaId = ((Map) itemPrayerList.get(this.position)).get("dua_global_id").toString();
        // currentDuaItems is the activity's own list; it is cleared and refilled in place and then
        // handed to the new adapter.
        ArrayList<Map<String, Object>> currentPrayerLists = prayDuaListActivity.currentDuaItems;
        currentPrayerLists.clear();
        for (int i = 0; i < prayDuaListActivity.duaDetails.size(); i++) {
            // Ids are compared as parsed integers, so "07" equals "7", and a non-numeric id throws
            // NumberFormatException.
            if (Integer.parseInt(duaId) == Integer.parseInt(prayDuaListActivity.duaDetails.get(i).get("dua_global_id").toString())) {
                currentPrayerLists.add(prayDuaListActivity.duaDetails.get(i));
            }
        }
        prayDuaListActivity.duaRecycler.setAdapter(prayDuaListActivity.new DuaAdapter(currentPrayerLists));
        prayDuaListActivity.categoryRecycler.setVisibility(View.GONE);
        prayDuaListActivity.subCategoryRecycler.setVisibility(View.GONE);
        prayDuaListActivity.duaRecycler.setVisibility(View.VISIBLE);
        prayDuaListActivity.inDuaView = true;
        prayDuaListActivity.searchLayout.setVisibility(View.GONE);
        prayDuaListActivity.pageSubtitle.setText(duaName);
        prayDuaListActivity.pageIcon.setImageResource(R.drawable.icon_arrow_back_round);
        prayDuaListActivity.duaViewOptions.setVisibility(View.VISIBLE);
    }
}
