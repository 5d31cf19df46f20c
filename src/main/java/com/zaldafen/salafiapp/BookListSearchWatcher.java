/*
 * Filters the activity's category list as the search text changes, building a new CategoryAdapter
 * on every keystroke.
 */
package com.zaldafen.salafiapp;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;

public final class BookListSearchWatcher implements TextWatcher {

  public final BookListActivity activity;

  public BookListSearchWatcher(BookListActivity activity){
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence qs, int start, int before, int count) {
    String query = qs.toString();
    boolean isFilterEmpty = TextUtils.isEmpty(query);
    final BookListActivity blac = activity;


      // Empty text, including clearing the box, restores the full categories list unfiltered.
      if(isFilterEmpty) {
        blac.categoryRecycler.setAdapter(blac.new CategoryAdapter(blac.categories));
      } else {
        // A fresh list per keystroke, so matches from earlier queries never carry over;
        // filterBooks gets categories as source, this list as destination, the "name" key and the
        // query.
        ArrayList<HashMap<String, Object>> newBookline = new ArrayList<>();
        blac.filterBooks(blac.categories, newBookline, "name", query);
        blac.categoryRecycler.setAdapter(blac.new CategoryAdapter(newBookline));
      }
  }
}
