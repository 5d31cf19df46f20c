/*
 * Builds the list of entries whose "categoryID" equals categoryId and shows it. Matching entries
 * are appended to activity.jelaSource in the calling thread. All view changes are then posted
 * through handler: the recycler gets a new adapter over jelaSource, the category panel is hidden,
 * and the title and total count are shown. Any exception while scanning posts an error toast
 * instead.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

public final class CategoryFilterTask implements Runnable {
    public final String categoryId;
    public final Handler handler;
    public final String title;
    public final SalafiMadrasahActivity activity;

    public CategoryFilterTask(SalafiMadrasahActivity activity, String categoryId, Handler handler, String title) {
        this.categoryId = categoryId;
        this.handler = handler;
        this.title = title;
        this.activity = activity;
    }

    public final void run() {
        Handler handler = this.handler;
        SalafiMadrasahActivity activity = this.activity;

        try {
            int i = 0;
            // The comparison is exact string equality against each entry's "categoryID" value. An
            // entry without that key throws, which ends in the error toast and leaves any earlier
            // matches in jelaSource.
            for (; i < activity.listResults.size(); ++i) {
                HashMap item = new HashMap();
                item = activity.listResults.get(i);
                String categoryID = activity.listResults.get(i).get("categoryID").toString();
                if (categoryId.equals(categoryID)) {
                    activity.jelaSource.add(item);
                }
            }
            Runnable updateListView = new Runnable() {
                public final void run() {
                    SalafiMadrasahActivity activity = CategoryFilterTask.this.activity;
                    activity.listRecycler.setAdapter(activity.new MadrasahJelaAdapter(activity.jelaSource));
                    activity.jelaListBg.setVisibility(View.GONE);
                    activity.listBg.setVisibility(View.VISIBLE);
                    activity.pageIcon.setImageResource(R.drawable.icon_arrow_back_round);
                    activity.pageTitle.setText(CategoryFilterTask.this.title);
                    // The subtitle shows the number of entries in jelaSource, so 12 matches show a
                    // total of 12.
                    activity.pageSubtitle.setText("মোট : " + String.valueOf((long) activity.jelaSource.size()));
                    activity.listMode = true;
                }
            };
            handler.post(updateListView);
        } catch (Exception exc) {
            Runnable showError = new Runnable() {
                public final void run() {
                    Toast.makeText(activity.getApplicationContext(), "কোন একটি সমস্যা হয়েছে!", Toast.LENGTH_SHORT).show();
                }
            };
            handler.post(showError);
        }
    }
}
