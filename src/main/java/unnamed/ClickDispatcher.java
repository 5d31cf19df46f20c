package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * Type 0 expects target to be the picker class cast below; every other value is treated as a
 * VideoListActivity. A mismatch throws ClassCastException.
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
			case 0 -> {
				var picker = (com.google.android.material.button.a) target;
				picker.m();
				picker.o.show();
			}
			default -> {
				var activity = (VideoListActivity) target;
				activity.fetchAllVideos(true);
			}
		}
	}
}
