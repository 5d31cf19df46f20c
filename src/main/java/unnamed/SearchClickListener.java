/*
 * Starts a background filter of the player's video list behind a blocking progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zaldafen.salafiapp.YtVideoFilterTask;
import com.zaldafen.salafiapp.YtVideoViewActivity;

/**
 * Filters the player's video list by the text in its search box: shows the progress dialog, then
 * runs YtVideoFilterTask off the UI thread, which sets the filtered list and dismisses the dialog
 * through a handler on the main thread.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final YtVideoViewActivity activity;

    public SearchClickListener(YtVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        YtVideoViewActivity activity = this.activity;
        // A new dialog is created on every click and stored on the activity, where the filter task
        // can reach it to close it.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("খোঁজা হচ্ছে...");
        // The dialog cannot be cancelled, so the back key cannot dismiss it while the filter runs.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // The query is read on the UI thread before the worker starts. The main-looper handler
        // lets the task update views when it finishes.
        new Thread(new YtVideoFilterTask(activity, activity.searchEditText.getText().toString(), new Handler(Looper.getMainLooper()))).start();
    }
}
