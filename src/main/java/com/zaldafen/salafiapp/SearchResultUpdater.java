/*
 * Shows finished search results on HadithActivity, run on the main looper after SearchTask posts
 * it. It installs a HadithViewAdapter over the result rows, hides the book and chapter layouts,
 * shows the hadith view, and sets the inHadithView and searchActive flags. It also dismisses the
 * progress dialog that SearchConfirmListener stored on the activity, and fills the search info
 * text with the query and the result count.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;

import unnamed.AppUtils;

public final class SearchResultUpdater implements Runnable {

    /**
     * Rows from SearchTask, each a map from column name to string value.
     */
    public final ArrayList results;
    public final String query;
    public final SearchTask searchTask;

    public SearchResultUpdater(SearchTask searchTask, ArrayList results, String query) {
        this.results = results;
        this.query = query;
        this.searchTask = searchTask;
    }

    @Override
    public final void run() {
        searchTask.confirmListener.dialogListener.activity.hadithList.setAdapter(searchTask.confirmListener.dialogListener.activity.new HadithViewAdapter(results));
        searchTask.confirmListener.dialogListener.activity.bookLayout.setVisibility(View.GONE);
        searchTask.confirmListener.dialogListener.activity.chapterLayout.setVisibility(View.GONE);
        searchTask.confirmListener.dialogListener.activity.hadithViewLayout.setVisibility(View.VISIBLE);
        searchTask.confirmListener.dialogListener.activity.inHadithView = true;
        searchTask.confirmListener.dialogListener.activity.searchActive = true;
        // Dismissed here regardless of whether the query succeeded, because SearchTask posts this
        // runnable even after a query error.
        searchTask.confirmListener.dialogListener.activity.searchProgress.dismiss();
        searchTask.confirmListener.dialogListener.activity.searchInfoLayout.setVisibility(View.VISIBLE);
        // The count goes through AppUtils.toBengaliDigits before it is joined into the info text;
        // for example, 0 results still produces a line with the converted zero.
        searchTask.confirmListener.dialogListener.activity.searchInfoText.setText("সার্চ করেছেন (".concat(query.concat(")\nফলাফল আসছে : ".concat(AppUtils.toBengaliDigits(String.valueOf((long) (results.size()))).concat(" টি")))));
        // The empty-result card is shown only when the list has no rows.
        if (results.size() > 0) {
            searchTask.confirmListener.dialogListener.activity.emptySearchCard.setVisibility(View.GONE);
        } else {
            searchTask.confirmListener.dialogListener.activity.emptySearchCard.setVisibility(View.VISIBLE);
        }

    }

}
