/*
 * Reaches the channel grid through the activity's own back step: it sets the category state, lets
 * onBackPressed lay out the grid, then loads the channels into it.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * Opens the channel grid ("ভিডিও ক্যাটাগরি") from the home list and loads the channels. The grid
 * is the view onBackPressed steps back to from a channel's videos, so that step sets it up; with
 * isAllVideoOpen set, back from the grid returns to the home list.
 */
public final class CategoryButtonClickListener implements View.OnClickListener {
    public final VideoListActivity activity;

    public CategoryButtonClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoListActivity activity = this.activity;
        activity.page_type = "CATEGORY";
        activity.isCategoryOpen = true;
        activity.onBackPressed();
        // Set only after the back step, so that step opens the grid instead of taking the
        // return-to-home branch this flag selects.
        activity.isAllVideoOpen = true;
        activity.loadChannels();
    }
}
