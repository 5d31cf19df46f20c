/*
 * On a category row click, gathers every masala item whose "catagory" equals that row's id into
 * the activity's shared filteredSubCategoryItems list, then shows the masala list layout, hides
 * the category and sub-category layouts, and binds a MasalaQuestionAdapter over the gathered
 * items.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class MasalaListCategoryClickListener implements View.OnClickListener {

  public final int position;
  public final MasalaListActivity.NumberedQuestionAdapter holder;

  public MasalaListCategoryClickListener(MasalaListActivity.NumberedQuestionAdapter holder, int position) {
    this.position = position;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    final MasalaListActivity.NumberedQuestionAdapter adapter = holder;
    int cIndex = position;
    String catagoryId = adapter.numberedQuestions.get(cIndex).get("id").toString();
    // Parsing and printing the id again drops leading zeros, e.g. "07" becomes "7"; a non-numeric
    // id throws here, before the list or layouts change.
    catagoryId = String.valueOf(Integer.parseInt(catagoryId));
    final MasalaListActivity masa = adapter.activity;
    adapter.numberedQuestions.get(cIndex).get("name").toString();
    // get list of masala with this category
    final ArrayList<HashMap<String, Object>> templist = masa.filteredSubCategoryItems;
    // The list is shared with the activity and cleared in place, so after this click it holds only
    // this category's items.
    templist.clear();
    // An item without "catagory" throws on toString and ends the loop early, keeping only the
    // matches found before it.
    try {
      for (int i = 0; i < masa.masalaItems.size(); i++) {
        String cat = masa.masalaItems.get(i).get("catagory").toString();
        if (cat.equals(catagoryId)) {
          templist.add(masa.masalaItems.get(i));
        }
      }
    } catch (Exception e) {
      //intentional unhandled
    }
    masa.isSubCategoryOpen = true;
    masa.masalaAllLayout.setVisibility(View.VISIBLE);
    masa.categoryAllLayout.setVisibility(View.GONE);
    masa.subCategoryLayout.setVisibility(View.GONE);
    masa.allMasalaRecycler.setAdapter(masa.new MasalaQuestionAdapter(templist));
  }

}
