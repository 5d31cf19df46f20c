/*
 * Runs one of two UI follow-ups chosen by type, and the target's class depends on the type. Type 0
 * takes a HadithDataThread and completes a hadith import. Type 3 takes a
 * VideoListActivity.RefreshTask and shows the category screen's status layout. Any other type does
 * nothing.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.zaldafen.salafiapp.HadithActivity;
import com.zaldafen.salafiapp.VideoListActivity;

public final class TaskRunnable3 implements Runnable {
    public final int type; public final Object target;

    public TaskRunnable3(Object obj, int type) {
        this.type = type; this.target = obj;
    }

    @Override public void run() {
        switch (type) {
            case 0:
                HadithDataThread parentThread = (HadithDataThread) this.target;
                DataCallback dataCallback = parentThread.callback;

                Log.i("HadithActivity", "\u09b9\u09be\u09a6\u09bf\u09b8 \u0987\u09ae\u09cd\u09aa\u09cb\u09b0\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7\u0964");

                HadithActivity activity = dataCallback.activity;

                // Each edit is applied separately, and the flag and the hadith code are both saved
                // before the dialog closes and loadBooks runs.
                activity.prefs.edit().putBoolean("hadith_data_added", true).apply();
                activity.prefs.edit().putString("current_hadis_code", dataCallback.hadithCode).apply();

                activity.progressDialog.dismiss();

                activity.loadBooks();
                break;
            case 3:
                VideoListActivity activity5 = ((VideoListActivity.RefreshTask)target).outer;
                // The refresh spinner and the loading view are switched off before the status
                // layout is shown.
                activity5.swipe_refresh_category.setRefreshing(false);
                activity5.loading_category.setVisibility(View.GONE);
                VideoListActivity.showStatusMessage(activity5.layout_no_internet_category, true);
                break;
        }
    }
}
