package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.VideoListActivity;
import com.zaldafen.salafiapp.VideoListActivity$LoadCallback;

public final class RefreshRunnable implements Runnable {
	public final VideoListActivity$LoadCallback outer;
	
	public final boolean hideLoader;
	
	public RefreshRunnable(VideoListActivity$LoadCallback outer, boolean hideLoader) {
		this.outer = outer;
		this.hideLoader = hideLoader;
	}
	
	/**
	 * Marks loading finished and stops both refresh indicators. With hideLoader it also hides the
	 * search loader and the status message.
	 */
	@Override public final void run() {
		final var outer = this.outer.this$0;
		outer.isLoading = false;
		outer.searchRefresh.setRefreshing(false);
		outer.bottomLoading.setVisibility(View.GONE);
		if (hideLoader) {
			outer.loadingSearch.setVisibility(View.GONE);
			VideoListActivity.showStatusMessage(outer.noInternetSearch, false);
		}
	}
}
