/*
 * One callback object serves three interfaces, and the int event code chooses which static handler
 * gets the stored target and argument. apply feeds InAppMessageStreamManager results to E for code
 * 3 or to d for any other code. invoke(Object) forwards analytics events to Y for code 1 or to q0
 * otherwise. invoke(Object, FlagSet) ignores the code and calls A. The casts assume the target and
 * argument were built for that code, so a mismatch fails with ClassCastException.
 */
package unnamed;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;

public final class EventCallback implements ListenerSet.IterationFinishedEvent, ListenerSet.Event, Mapper {
    public final int event;
    public final Object target;
    public final Object argument;

    public EventCallback(int event, Object target, Object argument) {
        this.event = event;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        // The target is cast before the switch, so apply needs an InAppMessageStreamManager target
        // whatever the code.
        InAppMessageStreamManager inAppMessageStreamManager = (InAppMessageStreamManager) this.target;
        switch (this.event) {
            case 3:
                return InAppMessageStreamManager.E(
                        inAppMessageStreamManager, (MessageStreamInput) this.argument, (InstallationIdResult) obj);
            default:
                return InAppMessageStreamManager.d(
                        inAppMessageStreamManager, (String) this.argument, (MessageStreamResult) obj);
        }

    }

    @Override
    public final void invoke(Object obj) {
        switch (this.event) {
            default:
                DefaultAnalyticsCollector.q0(
                        (AnalyticsListener.EventTime) this.target,
                        (MediaLoadData) this.argument,
                        (AnalyticsListener) obj
                );
                return;
            case 1:
                DefaultAnalyticsCollector.Y(
                        (AnalyticsListener.EventTime) this.target,
                        (DecoderCounters) this.argument,
                        (AnalyticsListener) obj
                );
        }

    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // The listener-set flags pass straight through to A along with the player.
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) this.target, (Player) this.argument, (AnalyticsListener) obj, flagSet);
    }
}
