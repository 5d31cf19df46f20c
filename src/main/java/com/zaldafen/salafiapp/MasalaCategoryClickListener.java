/*
 * Opens a main category on the masala list screen when its tile is clicked. It reads the clicked
 * tile's "id" and "name" and copies each entry of subCategoryItems whose "main" value parses to
 * that id into filteredMasalaItems. It then shows those entries with a new NumberedQuestionAdapter
 * and hides the full masala and category layouts.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class MasalaCategoryClickListener implements View.OnClickListener {
    public final int position;
    public final MasalaListActivity.CategoryImageAdapter holder;

    public MasalaCategoryClickListener(MasalaListActivity.CategoryImageAdapter holder, int position) {
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ArrayList items = this.holder.categoryImages;
        MasalaListActivity activity = this.holder.activity;
        int mainCategoryId = ((Number) ((HashMap) items.get(position)).get("id")).intValue();
        String categoryName = ((HashMap) items.get(position)).get("name").toString();
        String categoryImage = ((HashMap) items.get(position)).get("image").toString();
        ArrayList filteredList = activity.filteredMasalaItems;
        // The shared list is cleared first so entries from the previously opened category don't
        // remain.
        filteredList.clear();
        for (int j = 0; j < activity.subCategoryItems.size(); j++) {
            String sub = activity.subCategoryItems.get(j).get("main").toString();
            // "main" is stored as text and parsed, so a non-numeric value throws
            // NumberFormatException out of onClick. For example, id 3 matches entries whose "main"
            // is "3".
            int subMainCategoryId = Integer.parseInt(sub);
            if (mainCategoryId == subMainCategoryId) {
                HashMap<String, Object> filteredItem = new HashMap<>();
                filteredItem = activity.subCategoryItems.get(j);
                filteredList.add(filteredItem);
            }
        }

        MasalaListActivity.NumberedQuestionAdapter adapter = activity.new NumberedQuestionAdapter(filteredList);
        activity.subCategoryRecycler.setAdapter(adapter);
        activity.isCategoryListOpen = true;
        activity.subCategoryRecycler.setVisibility(View.VISIBLE);
        activity.masalaAllLayout.setVisibility(View.GONE);
        activity.categoryAllLayout.setVisibility(View.GONE);
        activity.subCategoryLayout.setVisibility(View.VISIBLE);
        activity.categoryNameText.setText(categoryName);
    }
}
