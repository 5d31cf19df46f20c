/*
 * Filters the surah verse list in QuranActivity as the search text changes, installing a new
 * SurahPageAdapter on the RecyclerView at every change. Only onTextChanged does work. The full
 * list comes from the activity's surahVerses field and is never modified; matches are copied into
 * a new list.
 */
package com.zaldafen.salafiapp;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AppUtils;

public final class SearchTextWatcher implements TextWatcher {
    public final QuranActivity activity;

    public SearchTextWatcher(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        QuranActivity activity = this.activity;
        ArrayList<Map<String, Object>> allAudioQueue = activity.surahVerses;
        String query = sequence.toString();
        ArrayList<Map<String, Object>> list = new ArrayList<>();

        // An empty query, for example after the user clears the field, restores the full list.
        if (query.isEmpty()) {
            activity.quranViewRecycler.setAdapter(activity.new SurahPageAdapter(allAudioQueue));
            return;
        }
        // Only queries made of Latin, Bengali or Arabic-Indic digits filter by verse number.
        if (!query.isEmpty() && query.matches("^[0-9\u09e6-\u09ef\u0660-\u0669]+$")) {
            for (int i = 0; i < allAudioQueue.size(); i++) {
                // Matching is whole-string equality with AppUtils.normalizeForSearch(query), not a
                // prefix test, and each verseNo must be non-null because toString is called on it.
                if (allAudioQueue.get(i).get("verseNo").toString().equals(
                        AppUtils.normalizeForSearch(query))) {
                    list.add(allAudioQueue.get(i));
                }
            }
            activity.quranViewRecycler.setAdapter(activity.new SurahPageAdapter(list));
            return;
        }
        // Any other query, such as words or mixed text, shows the full list unfiltered.
        activity.quranViewRecycler.setAdapter(activity.new SurahPageAdapter(allAudioQueue));
    }

    @Override
    public final void afterTextChanged(Editable editable) {}
}
