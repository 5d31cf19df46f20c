/*
 * Starts a hadith search when the search dialog's positive button is pressed. It shows a
 * non-cancelable spinner stored on HadithActivity.searchProgress, then runs a SearchTask on a
 * background executor with the dialog's inputs and a handler bound to the main looper.
 * SearchResultUpdater later dismisses that same stored dialog once results are posted back.
 */
package com.zaldafen.salafiapp;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputEditText;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.HadithDatabase;

public final class SearchConfirmListener implements DialogInterface.OnClickListener {

    public final TextInputEditText queryInput;
    public final RadioButton phraseButton;
    public final RadioButton partialButton;
    public final HadithDatabase database;
    public final SearchDialogListener dialogListener;

    public SearchConfirmListener(SearchDialogListener dialogListener, TextInputEditText queryInput, RadioButton phraseButton, RadioButton partialButton, HadithDatabase database) {
        this.queryInput = queryInput;
        this.phraseButton = phraseButton;
        this.partialButton = partialButton;
        this.database = database;
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is kept on the activity rather than locally, because SearchResultUpdater
        // reaches it through this listener's dialogListener to dismiss it.
        dialogListener.activity.searchProgress = new ProgressDialog(dialogListener.activity);
        dialogListener.activity.searchProgress.setMessage("হাদিস সার্চ করা হচ্ছে...");
        dialogListener.activity.searchProgress.setCancelable(false);
        dialogListener.activity.searchProgress.setCanceledOnTouchOutside(false);
        dialogListener.activity.searchProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogListener.activity.searchProgress.show();
        // Each confirmation creates a fresh single-thread executor, so the database query in
        // SearchTask runs off the main thread.
        Executor executor = Executors.newSingleThreadExecutor();
        // SearchTask posts its SearchResultUpdater to this main-looper handler, so the view
        // updates happen on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new SearchTask(this,queryInput, phraseButton, partialButton, database, handler));
    }

}
