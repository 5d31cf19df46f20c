/*
 * Turns the book list into its category screen by hiding the book views and showing the category
 * grid. All of its state sits on the activity, and the inCategoryView flag it sets is what the
 * back handling reads.
 */
package com.zaldafen.salafiapp;

import android.view.View;

/**
 * The book list's category button: shows the category grid in place of the book grid. Back
 * (onBackPressed, with inCategoryView set) returns to the books; from one category's books, back
 * replays this click to return to the grid.
 */
public final class CategoryButtonClickListener implements View.OnClickListener {
    public final BookListActivity activity;

    public CategoryButtonClickListener(BookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BookListActivity activity = this.activity;
        activity.bookListBgLayout.setVisibility(View.GONE);
        // The recycler for one category's books is hidden too, so a replayed click from a
        // category's book list also lands on the grid.
        activity.categoryBookRecycler.setVisibility(View.GONE);
        activity.categoryBgLayout.setVisibility(View.VISIBLE);
        // The category button is hidden while the grid shows, because it has nothing more to open
        // there.
        activity.categoryButton.setVisibility(View.GONE);
        activity.pageIconView.setImageResource(R.drawable.icon_arrow_back_round);
        activity.pageTitleView.setText("ক্যাটাগরি");
        activity.pageSubtitleView.setText("ক্যাটাগরি সিলেক্ট করুন");
        activity.inCategoryView = true;
    }
}
