/*
 * Static helpers: one sets a builder's media duration in milliseconds, and reset() has an empty
 * body.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper
{
	public static void setMediaDuration( PlaybackMetrics.Builder builder, long value )
	{
		builder.setMediaDurationMillis( value );
	}

	public static void reset() {}
}
