/*
 * One callback object that serves three listener interfaces, forwarding each event together with
 * its two stored objects to a static helper. The interface in use decides how first and second
 * must be typed. ListenerSet events need an event time and an exception, App Check token changes
 * need an executor and a token change listener, and task success needs a metrics logger and an
 * in-app message. A mismatched pair fails with ClassCastException when the event arrives.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.concurrent.ExecutorService;

public final class ForwardingCallback implements AppCheckTokenListener, ListenerSet.Event, OnSuccessListener {
    public final Object first;
    public final Object second;

    public ForwardingCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        DefaultAnalyticsCollector.p0(eventTime, (Exception) this.second, (AnalyticsListener) obj);
    }

    @Override
    public void onAppCheckTokenChanged(AppCheckTokenResult appCheckTokenResult) {
        AndroidAppCheckTokenProvider.e((ExecutorService) this.first, (TokenProvider.TokenChangeListener) this.second, appCheckTokenResult);
    }

    @Override
    public void onSuccess(Object obj) {
        MetricsLoggerClient.c((MetricsLoggerClient) this.first, (InAppMessage) this.second, (String) obj);
    }
}
