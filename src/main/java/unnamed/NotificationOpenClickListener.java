/*
 * Click handler on MainActivity that opens NotificationActivity with a shared-element transition
 * from the notification icon. It then records the current number of pending items as shown and
 * resets the visible badge to "0".
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.NotificationActivity;

public final class NotificationOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NotificationOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        MainActivity main = this.activity;
        intent.setClass(main.getApplicationContext(), NotificationActivity.class);
        MainActivity activity = main;
        // The view's transition name must match the name given to makeSceneTransitionAnimation for
        // the icon to animate into the new page.
        activity.imageNotification.setTransitionName("Page Open in Icon");
        main.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                activity, activity.imageNotification, "Page Open in Icon").toBundle()
        );

        try {
            // commit writes synchronously; a failure here is logged and swallowed after the
            // activity has already started.
            main.prefs.edit().putInt("SHOWED_NOTIFICATION_COUNT", main.pendingItems.size()).commit();
            main.notificationCount.setText("0");
        } catch (Throwable e) {
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
            e.printStackTrace();
        }
    }
}
