/*
 * Click listener that, whatever kind it was built with, casts its target to VideoListActivity and
 * calls loadAllVideos with true on every click.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * Every type treats target as a VideoListActivity; a mismatch throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
	public final int type;
	public final KeyEvent.Callback target;

	public ClickDispatcher(KeyEvent.Callback target, int kind) {
		this.type = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {
			default -> {
				var activity = (VideoListActivity) target;
				activity.loadAllVideos(true);
			}
		}
	}
}
