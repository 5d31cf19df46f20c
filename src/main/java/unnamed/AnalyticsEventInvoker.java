/*
 * Adapts an analytics event time into a listener-set event. When the set invokes it for each
 * listener, it passes the stored event time and that listener to one of two static collector
 * callbacks, chosen by the selector.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int i;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int i) {
        this.i = i;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        // Selector 0 picks n; every other value, not only 1, falls through to W.
        if (i == 0) {
            DefaultAnalyticsCollector.n(eventTime, (AnalyticsListener) listener);
        } else {
            DefaultAnalyticsCollector.W(eventTime, (AnalyticsListener) listener);
        }
    }
}
