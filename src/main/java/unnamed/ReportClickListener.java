/*
 * Builds a problem report about the video the player is showing and passes it to the shared e-mail
 * helper.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.YtVideoViewActivity;

/**
 * Sends a report about the playing video (its title and id, then a prompt for the problem)
 * through ReportHelper, as the other screens' report buttons do.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final YtVideoViewActivity activity;

    public ReportClickListener(YtVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The body holds the title, then the video id on its own line, then a blank line, then the
        // Bengali prompt, so the user writes the problem after it.
        ReportHelper.report(activity, "রিপোর্ট সেন্ড করুন", activity.title + "\n" + activity.ytVideoId + "\n\n" + "কি সমস্যা হয়েছে?\nএখানে লিখুন: ");
    }
}
