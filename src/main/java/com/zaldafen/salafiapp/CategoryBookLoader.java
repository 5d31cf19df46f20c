/*
 * Collects the books of one category from the activity's full book list and then shows them in the
 * category list view. run filters on whatever thread calls it and posts every view change through
 * the given handler, so the views are touched only on that handler's thread. Any exception while
 * filtering posts a short error toast instead.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

public final class  CategoryBookLoader implements Runnable {
    public final BookListActivity activity;
    public final int categoryId;
    public final Handler handler;
    public final String title;

    public CategoryBookLoader(BookListActivity activity, int categoryId, Handler handler, String title) {
        this.categoryId = categoryId;
        this.handler = handler;
        this.title = title;
        this.activity = activity;
    }

    @Override
    public void run() {
        BookListActivity activity = this.activity;
        Handler handler = this.handler;
        try {
            int i = 0;
            while (i < activity.allBooks.size()) {
                new HashMap();
                HashMap<String, Object> hashMap = activity.allBooks.get(i);
                // The categoryID value is cast to Number, so an entry whose value is missing or
                // not numeric throws here, and the catch below posts the error toast instead of
                // showing the list.
                if (this.categoryId == ((Number) hashMap.get("categoryID")).intValue()) {
                    // Matches are appended and the list is not cleared here, so anything already
                    // in it stays ahead of them.
                    activity.unusedListA.add(hashMap);
                }
                i++;
            }
            final String titleText = this.title;
            // The adapter, visibility switches and subtitle are set in this posted runnable only
            // after the whole loop has finished.
            handler.post(new Runnable() {
                public final void run() {
                    BookListActivity bookListActivity = CategoryBookLoader.this.activity;
                    bookListActivity.categoryBookRecycler.setAdapter(bookListActivity.new BookAdapter(bookListActivity.unusedListA));
                    bookListActivity.bookListBgLayout.setVisibility(View.GONE);
                    bookListActivity.categoryBgLayout.setVisibility(View.GONE);
                    bookListActivity.categoryBookRecycler.setVisibility(View.VISIBLE);
                    bookListActivity.categoryButton.setVisibility(View.GONE);
                    bookListActivity.pageIconView.setImageResource(R.drawable.icon_arrow_back_round);
                    bookListActivity.categoryClickPending = true;
                    // The subtitle is a fixed prefix followed by the category title passed to the
                    // constructor.
                    bookListActivity.pageSubtitleView.setText("\u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7 : ".concat(titleText));
                }
            });
        } catch (Exception unused) {
            handler.post(new Runnable() {
                public final void run() {
                    Toast.makeText(CategoryBookLoader.this.activity.getApplicationContext(), "\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
