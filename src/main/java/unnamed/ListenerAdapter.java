package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldafen.salafiapp.VideoListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pull-to-refresh of the home video list; target must be a VideoListActivity, or the cast throws
 * ClassCastException.
 */
public final class ListenerAdapter implements SwipeRefreshLayout.OnRefreshListener
{

	public final Object target;

	public ListenerAdapter( Object target )
	{
		this.target = target;
	}

	@Override
	public final void onRefresh()
	{
		VideoListActivity activity = ( VideoListActivity ) target;
		ArrayList<HashMap<String, Object>> videoItems = VideoListActivity.allvideoList;
		// A pull-to-refresh reloads the videos, with true passed to loadAllVideos.
		activity.loadAllVideos( true );
	}
}
