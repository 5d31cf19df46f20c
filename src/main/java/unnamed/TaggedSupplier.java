/*
 * Supplies a value by making one of two static calls chosen by kind, casting target to the
 * argument type that call takes.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.ExoPlayer;

public final class TaggedSupplier implements ValueSupplier {
	public final int kind;
	public final Object target;

	public TaggedSupplier (Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0: return ExoPlayer.Builder.k ((Context) target);
			// Kind 1 and any unlisted kind share the second call.
			case 1:
			default: return SimpleBasePlayer.l0 ((SimpleBasePlayer.State) target);
		}
	}
}
