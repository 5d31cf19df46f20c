/*
 * Runnable that ends a loading phase on the activity held by a VideoListActivity.LoadCallback. It
 * clears isLoading, stops the swipe-refresh indicator and hides the bottom loading view. When
 * hideLoader is set, it also hides the search loader and calls showStatusMessage with false for
 * the no-internet layout. It touches views, so it must run on the thread that owns them.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.VideoListActivity;

public final class RefreshRunnable implements Runnable {
	public final VideoListActivity.LoadCallback outer;
	
	public final boolean hideLoader;
	
	public RefreshRunnable(VideoListActivity.LoadCallback outer, boolean hideLoader) {
		this.outer = outer;
		this.hideLoader = hideLoader;
	}
	
	@Override public final void run() {
		final var outer = this.outer.activity;
		outer.isLoading = false;
		outer.swipe_refresh_search.setRefreshing(false);
		outer.linear_bottom_loading.setVisibility(View.GONE);
		if (hideLoader) {
			outer.loading_search.setVisibility(View.GONE);
			VideoListActivity.showStatusMessage(outer.layout_no_internet_search, false);
		}
	}
}
