/*
 * Filters the activity's full book list by the "name" key as the search text changes and swaps a
 * new BookAdapter into the book recycler.
 */
package com.zaldafen.salafiapp;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;

public final class BookListTextWatcher implements TextWatcher {

  public final BookListActivity activity;

  public BookListTextWatcher(BookListActivity bookListActivity){
    this.activity = bookListActivity;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
    String q = text.toString();
    boolean isQueryEmpty = TextUtils.isEmpty(q);
    final BookListActivity buc = activity;
    // The destination is a list held by the activity and reused on every keystroke, not a new list
    // per call.
    ArrayList<HashMap<String, Object>> filteredBooks = buc.unusedListB;
    // Empty text shows allBooks unfiltered.
    if (isQueryEmpty) {
      buc.bookRecycler.setAdapter(buc.new BookAdapter(buc.allBooks));
    } else {
      buc.filterBooks(buc.allBooks, filteredBooks, "name", q);
      buc.bookRecycler.setAdapter(buc.new BookAdapter(filteredBooks));
    }
  }
}
