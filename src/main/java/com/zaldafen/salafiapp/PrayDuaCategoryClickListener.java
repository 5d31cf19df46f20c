/*
 * Opens a dua category. On click it collects every duaNames entry whose category field matches the
 * clicked category id into selectedItems, binds that list to the subcategory recycler, and
 * switches the activity into subcategory mode with search visible. A category field holds either a
 * single id or ids separated by commas.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public final class PrayDuaCategoryClickListener implements View.OnClickListener {
    public final int position;
    public final PrayDuaListActivity.CategoryAdapter owner;

    public PrayDuaCategoryClickListener(PrayDuaListActivity.CategoryAdapter owner, int i) {
        this.position = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PrayDuaListActivity prayDuaListActivity = this.owner.activity;
        ArrayList itemCategory = this.owner.items;
        // selectedItems is reused across clicks, so it is cleared before refilling, and the
        // adapter receives this same list.
        prayDuaListActivity.selectedItems.clear();
        String category = ((Map) itemCategory.get(this.position)).get("name").toString();
        String categoryId = ((Map) itemCategory.get(this.position)).get("id").toString();
        for (int i = 0; i < prayDuaListActivity.duaNames.size(); i++) {
            String category1 = prayDuaListActivity.duaNames.get(i).get("category").toString();
            // Example: "3,7" matches category ids 3 and 7, while "5" matches only 5. Only the
            // first two comma parts are compared, ids are compared as integers so "03" equals 3,
            // and a non-numeric part throws NumberFormatException.
            if (category1.contains(",")) {
                String[] separatedCategory = category1.split(",");
                String firstSubCategory = separatedCategory[0];
                String secondSubCategory = separatedCategory[1];
                if (Integer.parseInt(firstSubCategory) == Integer.parseInt(categoryId)) {
                    prayDuaListActivity.selectedItems.add(prayDuaListActivity.duaNames.get(i));
                } else if (Integer.parseInt(secondSubCategory) == Integer.parseInt(categoryId)) {
                    prayDuaListActivity.selectedItems.add(prayDuaListActivity.duaNames.get(i));
                }
            } else if (Integer.parseInt(category1) == Integer.parseInt(categoryId)) {
                prayDuaListActivity.selectedItems.add(prayDuaListActivity.duaNames.get(i));
            }
        }
        prayDuaListActivity.subCategoryRecycler.setAdapter(prayDuaListActivity.new  QuestionAdapter(prayDuaListActivity.selectedItems));
        prayDuaListActivity.categoryRecycler.setVisibility(View.GONE);
        prayDuaListActivity.subCategoryRecycler.setVisibility(View.VISIBLE);
        prayDuaListActivity.duaRecycler.setVisibility(View.GONE);
        // inSubCategory marks this step. The title becomes the category name and the subtitle
        // prompts the user to choose a dua.
        prayDuaListActivity.inSubCategory = true;
        prayDuaListActivity.searchLayout.setVisibility(View.VISIBLE);
        prayDuaListActivity.pageTitle.setText(category);
        prayDuaListActivity.pageSubtitle.setText("দোয়া নির্বাচন করুন");
        prayDuaListActivity.pageIcon.setImageResource(R.drawable.icon_arrow_back_round);
        prayDuaListActivity.duaViewOptions.setVisibility(View.GONE);
    }
}
