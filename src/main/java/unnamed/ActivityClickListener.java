/*
 * Routes one click handler to one of two activities by an action id fixed at construction. Id 0
 * reruns the video search on a VideoListActivity using its last category name, and passes true as
 * the second argument. Any other id asks a YtVideoViewActivity to enter picture-in-picture mode.
 * The stored activity must match its id's case, because onClick casts it without a check.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldafen.salafiapp.VideoListActivity;
import com.zaldafen.salafiapp.YtVideoViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityClickListener implements View.OnClickListener {
  public final int actionId;
  public final AppCompatActivity activity;

  public ActivityClickListener(AppCompatActivity appCompatActivity, int i) {
    this.actionId = i;
    this.activity = appCompatActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i = this.actionId;
    AppCompatActivity appCompatActivity = this.activity;
    switch (i) {
      case 0:
        VideoListActivity videoListActivity = (VideoListActivity) appCompatActivity;
        ArrayList<HashMap<String, Object>> arrayList = VideoListActivity.allvideoList;
        videoListActivity.searchVideos(videoListActivity.lastCategoryName, true);
        break;
      default:
        YtVideoViewActivity ytVideoViewActivity = (YtVideoViewActivity) appCompatActivity;
        int i2 = YtVideoViewActivity.DEFAULT_INDEX;
        ytVideoViewActivity.enterPipMode();
        return;
    }
  }
}
