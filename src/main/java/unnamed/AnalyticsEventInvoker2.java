/*
 * Delivers one analytics event to a listener as a ListenerSet.Event: it holds an event time, an
 * untyped payload and an integer type, and invoke passes all three to a static
 * DefaultAnalyticsCollector method that the type selects.
 */
package unnamed;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
	public final int type;
	public final AnalyticsListener.EventTime eventTime;
	public final Object payload;
	
	public AnalyticsEventInvoker2(
			AnalyticsListener.EventTime eventTime,
			Object payload,
			int type) {
		this.type = type;
		this.eventTime = eventTime;
		this.payload = payload;
	}
	
	@Override
	public final void invoke(Object listener) {
		// Type 0 casts the payload to Metadata and type 1 casts it to DeviceInfo. Any other value,
		// including negatives, takes the AudioTrackConfig branch, so a payload that doesn't match
		// its type throws ClassCastException.
		switch(type) {
			case 0:
			DefaultAnalyticsCollector.D(
					eventTime,
					(Metadata)payload,
					(AnalyticsListener)listener);
			return;
			
			case 1:
			DefaultAnalyticsCollector.z(
					eventTime,
					(DeviceInfo)payload,
					(AnalyticsListener)listener);
			return;
			
			default:
			DefaultAnalyticsCollector.X(
					eventTime,
					(AudioSink.AudioTrackConfig)payload,
					(AnalyticsListener)listener);
			return;
		}
	}
}
