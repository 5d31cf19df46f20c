/*
 * Filters the surah list as the user types. Each surah map's toString() text is normalised and
 * matched against the normalised query through AppUtils, and the recycler gets a new adapter over
 * the matches. An empty query restores the full suras list.
 */
package com.zaldafen.salafiapp;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AppUtils;

public final class QuranSearchWatcher implements TextWatcher {

    public final QuranActivity activity;

    public QuranSearchWatcher(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString();
        // Matches go into the activity's downloadQueue list, which is cleared on every non-empty
        // change, so the adapter and that field share one list.
        ArrayList<Map<String, Object>> result = activity.downloadQueue;
        if (query.isEmpty()) {
            activity.surahRecycler.setAdapter(activity.new SurahListAdapter(activity.suras));
            return;
        }
        ArrayList<Map<String, Object>> suras = activity.suras;
        result.clear();
        String queryNorm = AppUtils.normalizeForSearch(query);
        for (Map<String, Object> sura : suras) {
            // Matching against the whole map's text lets a query hit any key or value, not only a
            // name field.
            String suraText = sura.toString();
            String suraNorm = AppUtils.normalizeForSearch(suraText);
            if (AppUtils.matchesQuery(suraNorm, queryNorm)) {
                result.add(sura);
            }
        }
        activity.surahRecycler.setAdapter(activity.new SurahListAdapter(result));
    }
}
