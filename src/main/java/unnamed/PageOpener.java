/*
 * Static helper; the private constructor keeps it from being instantiated.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.widget.ImageView;

/** How the home cards (and the about screen's social card) open their screens: the icon carried over as the shared element "Page Open in Icon". */
public final class PageOpener {
    private PageOpener() {
    }

    /**
     * The intent names the screen by class against the application context. The scene-transition
     * bundle animates icon into the view in the new screen that has the same transition name.
     */
    public static void open(Activity activity, Class<?> screen, ImageView icon) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), screen);
        // Setting the name here means the calling layout need not declare it; it must match the
        // name given to makeSceneTransitionAnimation.
        icon.setTransitionName("Page Open in Icon");
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, icon, "Page Open in Icon").toBundle());
    }
}
