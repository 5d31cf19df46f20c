/*
 * Flips the selection flag of one book row in the activity's searchResults and redraws the
 * selection list. The scroll position is kept by saving the layout manager state before swapping
 * in a new adapter and restoring it afterwards.
 */
package com.zaldafen.salafiapp;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

public final class HadithSelectionClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final HadithActivity.BookSelectionAdapter adapter;
    public final int position;

    public HadithSelectionClickListener(HadithActivity.BookSelectionAdapter adapter, CheckBox checkBox, int position) {
        this.checkBox = checkBox;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The stored value is the inverse of what isChecked reports when this listener runs, so a
        // box reading checked writes false.
        if (this.checkBox.isChecked()) {
            this.adapter.activity.searchResults.get(this.position).put("selection", false);
        } else {
            this.adapter.activity.searchResults.get(this.position).put("selection", true);
        }
        // Saved before the adapter is replaced, so the list returns to the same place instead of
        // jumping.
        try {
            this.adapter.activity.savedListState = this.adapter.activity.bookSelectionList.getLayoutManager().onSaveInstanceState();
        } catch (Throwable e) {
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
            e.printStackTrace();
        }
        // A fresh adapter over the same searchResults list redraws every row with the updated
        // flag.
        this.adapter.activity.bookSelectionList.setAdapter(this.adapter.activity.new BookSelectionAdapter(this.adapter.activity.searchResults));
        try {
            this.adapter.activity.bookSelectionList.getLayoutManager().onRestoreInstanceState(this.adapter.activity.savedListState);
        } catch (Throwable e) {
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
            e.printStackTrace();
        }
    }
}
