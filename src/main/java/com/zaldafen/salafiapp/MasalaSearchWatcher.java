/*
 * Filters the masala list as the search text changes, choosing the source list by whether a
 * subcategory is open. Non-empty text calls the activity's filterByName on the "name" key with
 * filteredCategoryItems as the target and shows that list. Empty text restores either the open
 * subcategory's list or all items. Only onTextChanged does any work.
 */
package com.zaldafen.salafiapp;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;

public final class MasalaSearchWatcher implements TextWatcher {
    public final MasalaListActivity activity;

    public MasalaSearchWatcher(MasalaListActivity masalaListActivity) {
        this.activity = masalaListActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The raw text is used without trimming, so a single space counts as non-empty and
        // triggers a filter call.
        String trim = charSequence.toString();
        boolean isEmpty = trim.isEmpty();
        MasalaListActivity moreActivity = this.activity;
        ArrayList<HashMap<String, Object>> filteredItemsSubCategory = moreActivity.filteredSubCategoryItems;
        ArrayList<HashMap<String, Object>> filteredItemsCategory = moreActivity.filteredCategoryItems;
        boolean isSubCategory = moreActivity.isSubCategoryOpen;
        if (!isEmpty) {
            if (isSubCategory) {
                // The subcategory list is the source here and filteredCategoryItems is the target,
                // the same target the top-level branch uses.
                moreActivity.filterByName(filteredItemsSubCategory, filteredItemsCategory, "name", trim);
                moreActivity.allMasalaRecycler.setAdapter(moreActivity.new MasalaQuestionAdapter(filteredItemsCategory));
                return;
            }
            moreActivity.filterByName(moreActivity.masalaItems, filteredItemsCategory, "name", trim);
            moreActivity.allMasalaRecycler.setAdapter(moreActivity.new MasalaQuestionAdapter(filteredItemsCategory));
            return;
        } else if (isSubCategory) {
            // Clearing the search while in a subcategory shows that subcategory's full list, not
            // every item.
            moreActivity.allMasalaRecycler.setAdapter(moreActivity.new MasalaQuestionAdapter(filteredItemsSubCategory));
            return;
        } else {
            moreActivity.allMasalaRecycler.setAdapter(moreActivity.new MasalaQuestionAdapter(moreActivity.masalaItems));
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}
