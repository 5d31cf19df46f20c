/*
 * Listener event that carries one position discontinuity: its event time, the old and new
 * positions, and the reason code. ListenerSet invokes it for each analytics listener, and each
 * call passes all of these to a static helper of DefaultAnalyticsCollector.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public PositionDiscontinuityEvent(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        Player.PositionInfo positionInfo = this.newPosition;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // The helper takes the reason before the two positions, while the constructor takes it
        // last, so keep the two orders straight when editing.
        DefaultAnalyticsCollector.O(this.eventTime, this.reason, this.oldPosition, positionInfo, analyticsListener);
    }
}
