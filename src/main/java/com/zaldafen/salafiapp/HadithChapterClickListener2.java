/*
 * Opens one chapter of a hadith book. On click it reads the chapter and book ids from the adapter
 * row at position, loads the matching rows of the all_hadith table in numeric section-then-hadith
 * order, and switches the activity to its hadith view with those rows. Each row becomes a map from
 * column name to string value. A query failure is only logged and leaves the list empty, and the
 * view switch still happens.
 */
package com.zaldafen.salafiapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HadithDatabase;

public final class HadithChapterClickListener2 implements View.OnClickListener {
    public final TextView titleView;
    public final int position;
    public final HadithActivity.ChapterAdapter owner;

    public HadithChapterClickListener2(HadithActivity.ChapterAdapter owner, int i, TextView textView) {
        this.position = i;
        this.titleView = textView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        double d = (double) this.position;
        HadithActivity hadithActivity = this.owner.activity;
        String[] arrayList = {((Map) this.owner.items.get((int) d)).get("chapter_id").toString()
                , ((Map) this.owner.items.get((int) d)).get("book_id").toString()};
        HadithDatabase database = new HadithDatabase(hadithActivity);
        ArrayList<Map<String, Object>> getHadisDataFilteredRowsOrdered = new ArrayList<>();
        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        Cursor cursor = null;
        try {
            // The ids are bound as selection arguments. The INTEGER casts make the ordering
            // numeric, so section 10 sorts after 9 rather than after 1 as it would as text.
            cursor = readableDatabase.query("all_hadith", null, "chapter_id=? AND book_id=?", arrayList, null, null, "CAST(section_id AS INTEGER) ASC, CAST(hadith_id AS INTEGER) ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    HashMap<String, Object> hadisData = new HashMap<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Every column is read with getString, so numeric columns arrive in the
                        // map as strings.
                        hadisData.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    getHadisDataFilteredRowsOrdered.add(hadisData);
                }
            }
        } catch (Exception e) {
            System.err.println("Error in getHadisDataFilteredRowsOrdered for table all_hadith: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The new adapter gets the loaded list, which may be empty. Only the hadith layout stays
        // visible, inHadithView is set, and the page icon becomes a back arrow.
        hadithActivity.hadithList.setAdapter(hadithActivity.new HadithViewAdapter(getHadisDataFilteredRowsOrdered));
        hadithActivity.bookLayout.setVisibility(View.GONE);
        hadithActivity.chapterLayout.setVisibility(View.GONE);
        hadithActivity.hadithViewLayout.setVisibility(View.VISIBLE);
        hadithActivity.inHadithView = true;
        hadithActivity.pageIcon.setImageResource(R.drawable.icon_arrow_back_round);
        // The subtitle is the text of titleView, then ". ", then the row's title value.
        hadithActivity.pageSubtitle.setText(this.titleView.getText().toString().concat(". ".concat(((Map) this.owner.items.get(this.position)).get("title").toString())));
    }
}
