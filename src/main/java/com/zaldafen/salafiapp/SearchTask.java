/*
 * Runs a hadith search against the all_hadith table on a background thread. It reads the query
 * text and search mode from the dialog's inputs, decides whether the text is a number, and builds
 * a parameterized WHERE clause. That clause combines an optional book_id IN filter, taken from a
 * copy of the activity's selectedBooks, with a mode-specific match on hadith_id, narrator or bn.
 * Every result row becomes a map of column name to string. The list is posted to handler inside a
 * SearchResultUpdater, which updates the views and dismisses the progress dialog.
 */
package com.zaldafen.salafiapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HadithDatabase;
import unnamed.StringUtils;

public final class SearchTask implements Runnable {

    public final TextInputEditText queryInput;
    public final RadioButton phraseButton;
    public final RadioButton partialButton;
    public final HadithDatabase database;
    public final Handler handler;
    public final SearchConfirmListener confirmListener;

    public SearchTask(SearchConfirmListener confirmListener, TextInputEditText queryInput, RadioButton phraseButton, RadioButton partialButton, HadithDatabase database, Handler handler) {
        this.queryInput = queryInput;
        this.phraseButton = phraseButton;
        this.partialButton = partialButton;
        this.database = database;
        this.handler = handler;
        this.confirmListener = confirmListener;
    }

    @Override
    public final void run() {
        // Surrounding spaces are dropped, so "  12 " is searched as "12".
        String searchText = queryInput.getText().toString().trim();
        String selectedSearchType;
        boolean isSearchTextNumeric;
        String extractedNumberString = null;
        // The selection is copied once at the start, so later changes by the dialogs don't alter
        // this run's filter.
        java.util.ArrayList<String> booksSelection = new java.util.ArrayList<>(confirmListener.dialogListener.activity.selectedBooks);

        // The phrase button takes precedence if both are checked; with neither checked the mode is
        // EXACT.
        if (phraseButton.isChecked()) {
            selectedSearchType = "PHRASE";
        } else if (partialButton.isChecked()) {
            selectedSearchType = "PARTIAL";
        } else {
            selectedSearchType = "EXACT";
        }

        // extractedNumberString is set only when the converted text parses as a long. Empty text,
        // text with letters, and digit strings too long for a long all leave it null.
        try {
            Long.parseLong(HadithActivity.toAsciiDigits(searchText));
            extractedNumberString = HadithActivity.toAsciiDigits(searchText);
        } catch (Throwable e) {
            extractedNumberString = null;
        }
        // Numeric means non-empty with every converted character a digit. "-5" parses as a long
        // but fails here, so the numeric branch below needs both checks. A 20-digit string passes
        // this check but has a null extractedNumberString, so it is searched as text.
        isSearchTextNumeric = searchText != null && !searchText.trim().isEmpty();
        if (isSearchTextNumeric) {
            for (char element : HadithActivity.toAsciiDigits(searchText.trim()).toCharArray()) {
                if (!Character.isDigit(element)) {
                    isSearchTextNumeric = false;
                    break;
                }
            }
        }

        ArrayList<Map<String, Object>> filteredHadiths = new ArrayList<>();
        SQLiteDatabase db = database.getReadableDatabase();

        StringBuilder selectionDynamicBuilder = new StringBuilder();
        ArrayList<String> selectionArgsDynamic = new ArrayList<>();

        // Wrapping in % makes LIKE match the text anywhere in a column, e.g. "%abc%".
        String likeSearchText = StringUtils.concat("%", searchText, "%");
        String likeExtractedNumber = (extractedNumberString != null && !extractedNumberString.isEmpty()) ? StringUtils.concat("%", extractedNumberString, "%") : null;


        // For "25", EXACT matches hadith_id = '25' only, while the other modes use LIKE '%25%' and
        // also match ids such as 125 or 250.
        if (isSearchTextNumeric && extractedNumberString != null && !extractedNumberString.isEmpty()) {
            if ("EXACT".equals(selectedSearchType)) {
                selectionDynamicBuilder.append("hadith_id = ?");
                selectionArgsDynamic.add(extractedNumberString);
            } else { // PARTIAL or PHRASE: match the ID as a substring
                selectionDynamicBuilder.append("hadith_id LIKE ?");
                selectionArgsDynamic.add(likeExtractedNumber);
            }
        } else if (!searchText.isEmpty()) {
            if ("EXACT".equals(selectedSearchType)) {
                // INSTR returns the 1-based position of the text in bn, or 0 when it is absent, so
                // > 0 means bn contains the text. The narrator must equal the whole text.
                selectionDynamicBuilder.append("narrator = ? OR INSTR(bn, ?) > 0");
                selectionArgsDynamic.add(searchText); // matches narrator
                selectionArgsDynamic.add(searchText); // matches bn
            } else if ("PARTIAL".equals(selectedSearchType)) {
                // One argument is added per placeholder, in placeholder order, so all three
                // columns are matched against the same %text% pattern.
                selectionDynamicBuilder.append("hadith_id LIKE ? OR narrator LIKE ? OR bn LIKE ?");

                selectionArgsDynamic.add(likeSearchText);
                selectionArgsDynamic.add(likeSearchText);
                selectionArgsDynamic.add(likeSearchText);
            } else if ("PHRASE".equals(selectedSearchType)) {
                // PHRASE matches the narrator column only.
                selectionDynamicBuilder.append("narrator LIKE ?");

                selectionArgsDynamic.add(likeSearchText);
            } else {
                System.err.println("Unknown search mode or empty searchText for general search. Defaulting to PARTIAL if searchText not empty.");
                if (!searchText.isEmpty()) {
                    selectionDynamicBuilder.append("hadith_id LIKE ? OR narrator LIKE ? OR bn LIKE ? OR book_id LIKE ?");
                    selectionArgsDynamic.add(likeSearchText);
                    selectionArgsDynamic.add(likeSearchText);
                    selectionArgsDynamic.add(likeSearchText);
                    selectionArgsDynamic.add(likeSearchText);
                }
            }
        }


        StringBuilder finalSelectionBuilder = new StringBuilder();
        ArrayList<String> finalSelectionArgs = new ArrayList<>();

        // One placeholder per selected book; three books give "book_id IN (?, ?, ?)" with the
        // three ids as the first arguments.
        if (!booksSelection.isEmpty()) {
            finalSelectionBuilder.append("book_id IN (");
            for (int i = 0; i < booksSelection.size(); i++) {
                finalSelectionBuilder.append("?");
                if (i < booksSelection.size() - 1) {
                    finalSelectionBuilder.append(", ");
                }
                finalSelectionArgs.add(booksSelection.get(i));
            }
            finalSelectionBuilder.append(")");
        }

        if (selectionDynamicBuilder.length() > 0) {
            if (finalSelectionBuilder.length() > 0) {
                finalSelectionBuilder.append(" AND ");
            }
            // The parentheses keep the OR alternatives under the book filter, because AND binds
            // tighter than OR in SQL. The match arguments are appended after the book ids to
            // follow the placeholder order. Example: "book_id IN (?, ?) AND (narrator LIKE ?)"
            // with three arguments.
            finalSelectionBuilder.append("(").append(selectionDynamicBuilder.toString()).append(")");
            finalSelectionArgs.addAll(selectionArgsDynamic);
        } else if (finalSelectionBuilder.length() == 0 && searchText.isEmpty()) {
        }


        // A null selection makes the query return every row of all_hadith. This happens when the
        // text is empty and no book is selected; with books but no text, only the book filter
        // applies.
        String finalSelection = finalSelectionBuilder.length() > 0 ? finalSelectionBuilder.toString() : null;
        String[] finalSelectionArgsArray = finalSelectionArgs.toArray(new String[0]);


        Cursor cursor = null;
        try {
            // The null projection returns all columns; no ORDER BY is given, so rows come in the
            // database's own order.
            cursor = db.query(
                    "all_hadith",
                    null,
                    finalSelection,
                    finalSelectionArgsArray,
                    null,
                    null,
                    null
            );
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Map<String, Object> hadith = new HashMap<>();
                    // Every column is read with getString, so numeric columns also arrive as
                    // strings keyed by column name.
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        hadith.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    filteredHadiths.add(hadith);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On failure the error, the selection and its arguments are printed, and rows read
            // before the error are kept. Results are still posted below, so the progress dialog is
            // dismissed either way.
            System.err.println("Error in searchHadiths (mode: " + selectedSearchType + "): " + e.getMessage() + " | Query: " + finalSelection);
            if (finalSelectionArgsArray != null) {
                for (String arg : finalSelectionArgsArray) System.err.print(arg + ", ");
                System.err.println();
            }
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the success and the failure path.
            if (cursor != null) {
                cursor.close();
            }
        }

        SearchResultUpdater resultUpdater = new SearchResultUpdater(this, filteredHadiths, searchText);
        // handler is bound to the main looper by SearchConfirmListener, so SearchResultUpdater
        // touches views on the UI thread.
        handler.post(resultUpdater);

    }

}
