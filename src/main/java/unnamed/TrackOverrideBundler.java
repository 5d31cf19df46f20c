/*
 * Guava Function that turns a TrackSelectionOverride into its Bundle form; input of any other type
 * throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.TrackSelectionOverride;
import com.google.common.base.Function;

public final class TrackOverrideBundler implements Function {
	@Override
	public final Object apply(Object value) {
		return ((TrackSelectionOverride)value).toBundle();
	}
}
