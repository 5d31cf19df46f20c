/*
 * Opens HadithActivity's search dialog and manages which books the search covers. Each click
 * resets activity.selectedBooks, rebuilds activity.searchResults as one selection row per chapter
 * item, and builds a dialog whose positive button passes the query field and two radio buttons to
 * SearchConfirmListener. Tapping the book card opens a second dialog that hosts the activity's
 * shared bookSelectionList. Its buttons rewrite selectedBooks, which SearchTask later copies to
 * filter by book_id. If that dialog is never confirmed, selectedBooks stays empty and the search
 * covers all books.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.HadithDatabase;
import unnamed.NoOpClickListener;

public final class SearchDialogListener implements View.OnClickListener {

    public final HadithActivity activity;

    public SearchDialogListener(HadithActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view2) {

        // The selection from any earlier search is discarded on every opening, so the book choice
        // has to be made again each time.
        activity.selectedBooks.clear();
        // A new database helper is created per opening and passed to SearchConfirmListener, which
        // hands it to SearchTask.
        HadithDatabase dbHelper = new HadithDatabase(activity);
        activity.searchResults.clear();
        // Here searchResults holds selection rows with id, title and a selection flag, not search
        // results. Using searchResults.size() as the index reads the same item as i, since the
        // list was just cleared and grows by one each pass. Every row starts unchecked.
        for (int i = 0; i < activity.chapterItems.size(); i++) {
            activity.selectionMap = new HashMap<>();
            activity.selectionMap.put("id", activity.chapterItems.get(activity.searchResults.size())
                    .get("id").toString());
            activity.selectionMap.put("title", activity.chapterItems.get(activity.searchResults.size())
                    .get("title").toString());
            activity.selectionMap.put("selection", false);
            activity.searchResults.add(activity.selectionMap);
        }
        // The book dialog's positive button reads the selection flag from these same maps, so
        // checks are only seen if they are written into this list.
        activity.bookSelectionList.setAdapter(activity.new BookSelectionAdapter(activity.searchResults));
        MaterialAlertDialogBuilder searchDialog = new MaterialAlertDialogBuilder(activity,0);
        View searchDialogView = activity.getLayoutInflater().inflate(R.layout.hadith_search, null);
        searchDialog.setView(searchDialogView);
        // The inputs are fetched from the inflated dialog view before it is shown, and passed on
        // as references so SearchTask reads their state at search time.
        final TextInputEditText edittextValue = (TextInputEditText) searchDialogView.findViewById(R.id.edittext_value);
        final TextInputLayout layoutEdittext = (TextInputLayout) searchDialogView.findViewById(R.id.layout_edittext);
        final RadioButton radiobuttonHubuhuMil = (RadioButton) searchDialogView.findViewById(R.id.radiobutton_hubuhu_mil);
        final RadioButton radiobuttonAngshikMil = (RadioButton) searchDialogView.findViewById(R.id.radiobutton_angshik_mil);
        final RadioButton radiobuttonBakkoMil = (RadioButton) searchDialogView.findViewById(R.id.radiobutton_bakko_mil);
        final MaterialCardView cardviewBookSelect = (MaterialCardView) searchDialogView.findViewById(R.id.cardview_book_select);
        searchDialog.setTitle("হাদিস সার্চ");
        searchDialog.setMessage("\u09b9\u09be\u09a6\u09bf\u09b8 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09b8\u09b0\u09cd\u09ac \u09aa\u09cd\u09b0\u09a5\u09ae\u09c7 \u09a8\u09bf\u099a\u09c7 \u09a5\u09c7\u0995\u09c7 \u09b9\u09be\u09a6\u09bf\u09b8 \u09ac\u0987 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8\u0964 \u09a4\u09be\u09b0\u09aa\u09b0\u09c7 \u09b9\u09be\u09a6\u09bf\u09b8\u09c7\u09b0 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u0985\u09a5\u09ac\u09be \u09b9\u09be\u09a6\u09bf\u09b8\u09c7\u09b0 \u09af\u09c7\u0995\u09cb\u09a8\u09cb \u098f\u0995\u099f\u09bf \u09b6\u09ac\u09cd\u09a6 \u09a6\u09bf\u09af\u09bc\u09c7 \"\u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09c1\u09a8\" \u09ac\u09be\u099f\u09a8\u09c7 \u09aa\u09cd\u09b0\u09c7\u09b8 \u0995\u09b0\u09c1\u09a8\u0964");
        // Multi-line input is allowed; SearchTask trims the text before using it.
        edittextValue.setSingleLine(false);
        // Apply 24dp corners to the text box
        layoutEdittext.setBoxCornerRadii(24.0f, 24.0f, 24.0f, 24.0f);
        // radiobuttonBakkoMil becomes SearchTask's phrase button and radiobuttonAngshikMil its
        // partial button. radiobuttonHubuhuMil is not passed on, so SearchTask picks EXACT
        // whenever neither of the two passed buttons is checked.
        searchDialog.setPositiveButton("সার্চ করুন", new SearchConfirmListener(this, edittextValue, radiobuttonBakkoMil, radiobuttonAngshikMil, dbHelper));
        searchDialog.setNegativeButton("বাতিল", new NoOpClickListener());
        searchDialog.create().show();
        // Each tap builds a fresh selection dialog around the same bookSelectionList and its rows,
        // so checks made in an earlier tap remain in the maps.
        cardviewBookSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view3) {
                MaterialAlertDialogBuilder bookSelectionDialog = new MaterialAlertDialogBuilder(activity,0);
                View bookSelectionDialogView = activity.getLayoutInflater().inflate(R.layout.search_book_selection, null);
                bookSelectionDialog.setView(bookSelectionDialogView);
                bookSelectionDialog.setPositiveButton("ঠিক আছে", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Replaces the selection with the ids of checked rows, so books unchecked
                        // since an earlier confirmation are no longer listed.
                        activity.selectedBooks.clear();
                        for (int i = 0; i < activity.searchResults.size(); i++) {
                            if ((Boolean) activity.searchResults.get(i).get("selection")) {
                                activity.selectedBooks.add(activity.searchResults.get(i).get("id").toString());
                            }
                        }
                    }
                });
                bookSelectionDialog.setNegativeButton("বাতিল", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Cancel empties the selection but leaves the selection flags in the rows
                        // as they were.
                        activity.selectedBooks.clear();
                    }
                });
                bookSelectionDialog.setNeutralButton("সবগুলি বই", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Ids are appended without clearing first, so ids already selected are
                        // added again. In SearchTask's IN clause a repeated id matches the same
                        // rows. The rows' selection flags are not changed.
                        for (int i = 0; i < activity.searchResults.size(); i++) {
                            activity.selectedBooks.add(activity.searchResults.get(i).get("id").toString());
                        }
                    }
                });
                final LinearLayout linearBgList = (LinearLayout) bookSelectionDialogView.findViewById(R.id.linear_bg_list);
                // A view can have only one parent, and bookSelectionList is reused across dialogs.
                // It must be detached from the previous dialog's container, or addView throws
                // IllegalStateException.
                ViewGroup listParent = (ViewGroup) activity.bookSelectionList.getParent();
                if (listParent != null) {
                    listParent.removeView(activity.bookSelectionList);
                }
                linearBgList.addView(activity.bookSelectionList);
                bookSelectionDialog.create().show();
            }
        });

    }

}
