/*
 * Opens the chapter list for a tapped book. On first use it loads every chapter row from the local
 * hadith database into the activity's filteredItems. It then refills selectionItems with the rows
 * whose book_name matches the tapped book, shows them through a new ChapterAdapter, and switches
 * the visible layout from books to chapters. The header title, subtitle and icon are updated, and
 * inChapters is set so the activity knows which level is showing.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HadithDatabase;

public final class HadithChapterClickListener implements View.OnClickListener {
    public final int position;
    public final HadithActivity.BookAdapter adapter;

    public HadithChapterClickListener(HadithActivity.BookAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        HadithActivity.BookAdapter adapter = this.adapter;
        HadithActivity activity = adapter.activity;
        ArrayList items = adapter.items;
        int i = this.position;
        ArrayList<Map<String, Object>> chapters = activity.selectionItems;
        HadithDatabase database = new HadithDatabase(activity);
        // The chapter table is read only when filteredItems is empty, so later taps reuse the
        // loaded rows.
        if (activity.filteredItems.size() == 0) {
            activity.filteredItems = database.getTable("hadith_chapter");
        }
        // selectionItems is cleared and refilled in place, so the activity keeps the same list
        // object that the new adapter wraps.
        chapters.clear();
        // Keep only the chapters that belong to the clicked book
        for (int j = 0; j < activity.filteredItems.size(); j++) {
            // Rows are matched by comparing book_name strings, and a row lacking book_name throws
            // a NullPointerException here.
            if (activity.filteredItems.get(j).get("book_name").toString().equals(((Map) items.get(i)).get("book_name").toString())) {
                new HashMap<>();
                chapters.add(activity.filteredItems.get(j));
            }
        }
        activity.chapterList.setAdapter(activity.new ChapterAdapter(chapters));
        activity.bookLayout.setVisibility(View.GONE);
        activity.chapterLayout.setVisibility(View.VISIBLE);
        activity.hadithViewLayout.setVisibility(View.GONE);
        activity.inChapters = true;
        ((Map) items.get(i)).get("book_name").toString();
        activity.pageTitle.setText(((Map) items.get(i)).get("title").toString());
        activity.pageSubtitle.setText("\u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc/\u099a\u09cd\u09af\u09be\u09aa\u09cd\u099f\u09be\u09b0 \u09b8\u09bf\u09b2\u09c7\u0995\u09b6\u09a8");
        activity.pageIcon.setImageResource(R.drawable.icon_arrow_back_round);
        ((Map) items.get(i)).get("title").toString();
    }
}
