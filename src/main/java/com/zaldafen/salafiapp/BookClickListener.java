/*
 * On click, reads the name, logo and pdf entries from the book map at the stored position and
 * passes their string forms to the activity's openPdfViewer. A missing key returns null from the
 * map, so toString throws a NullPointerException.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class BookClickListener implements View.OnClickListener {
  public final int position;
  public final BookListActivity.BookAdapter adapter;

  public BookClickListener(BookListActivity.BookAdapter adapter, int position) {
    this.position = position;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    BookListActivity activity = adapter.activity;
    ArrayList items = adapter.items;
    activity.openPdfViewer(
        ((HashMap) items.get(position)).get("name").toString(),
        ((HashMap) items.get(position)).get("logo").toString(),
        ((HashMap) items.get(position)).get("pdf").toString());
  }
}
