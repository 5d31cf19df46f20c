package com.zaldafen.salafiapp;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Map;
import java.util.Objects;

import unnamed.AppUtils;

/** TextWatcher for the Pray/Dua list search box that live-filters the displayed duas by their name. */
public final class PrayDuaSearchWatcher implements TextWatcher {

    public final PrayDuaListActivity activity;

    public PrayDuaSearchWatcher(PrayDuaListActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Re-filters the dua list on every keystroke by checking whether each item's {@code duaname} contains the typed query.
     *
     * @param s      the current text in the search field.
     * @param start  the character position where the change starts.
     * @param before the length of text replaced.
     * @param count  the length of the new text inserted.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString();
        // An empty query shows every item in selectedItems again, without a filter pass.
        if(newText.isEmpty()) {
            activity.subCategoryRecycler.setAdapter(activity.new QuestionAdapter(activity.selectedItems));
        } else {
            // spareItems is cleared and reused, so the new adapter holds the same list instance as
            // the previous one.
            activity.spareItems.clear();
            // The query and each name are normalized the same way, so they compare on equal terms.
            String finder = AppUtils.normalizeForSearch(newText);
            for (Map<String, Object> item : activity.selectedItems) {
                // Each item must have "duaname"; a missing value throws NullPointerException and
                // stops filtering for that keystroke.
                final String duaName = Objects.requireNonNull(item.get("duaname")).toString();
                String normalizedItem = AppUtils.normalizeForSearch(duaName);
                // A plain substring match on the name only, e.g. "ab" matches both "abc" and
                // "cab".
                if (normalizedItem.contains(finder)) {
                    activity.spareItems.add(item);
                }
            }
            activity.subCategoryRecycler.setAdapter(activity.new QuestionAdapter(activity.spareItems));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
