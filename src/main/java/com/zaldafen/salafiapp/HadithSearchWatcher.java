package com.zaldafen.salafiapp;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Map;

import unnamed.AppUtils;

/**
 * Filters the hadith list as the user types a query and rebinds the list adapter to the matching items.
 */
public final class HadithSearchWatcher implements TextWatcher {

    public final HadithActivity activity;

    /**
     * @param activity the owning activity whose list the search filters.
     */
    public HadithSearchWatcher(HadithActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final String newText = s.toString();
        // An empty query rebinds the adapter to the full selectionItems list, not to bookItems, so
        // clearing the box restores every item without a filter pass.
        if ((newText.isEmpty())) {
            activity.chapterList.setAdapter(activity.new ChapterAdapter(activity.selectionItems));
        } else {
            // Repopulate the filtered list from the full selection item set.
            activity.bookItems.clear();
            String normalizedQuery = AppUtils.normalizeForSearch(newText);
            for (final Map<String, Object> item : activity.selectionItems) {
                // The match runs against the whole map's toString(), so a query can hit any key or
                // value of the item, not only its title.
                final String itemText = item.toString();
                String normalizedItem = AppUtils.normalizeForSearch(itemText);
                if (AppUtils.matchesQuery(normalizedItem, normalizedQuery)) {
                    activity.bookItems.add(item);
                }
            }
            // bookItems is cleared and reused on each keystroke, so the new adapter holds the same
            // list instance as the previous one.
            activity.chapterList.setAdapter(activity.new ChapterAdapter(activity.bookItems));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
