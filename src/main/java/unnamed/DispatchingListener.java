/*
 * One callback object that implements several listener interfaces and forwards each callback to a
 * static helper or method, passing its stored target cast to the type that interface expects. Only
 * accept looks at kind, to choose between two consumers. onActivityResult handles a permission
 * result: it either proceeds or shows an AlertDialog built from strings held on the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.rajat.pdfviewer.PdfViewerActivity;

public final class DispatchingListener
        implements Deferred.DeferredHandler,
        OnFailureListener,
        AudioCapabilitiesReceiver.Listener,
        ByteArrayDataSource.UriResolver,
        ValueConsumer,
        ActivityResultCallback,
        DoubleFunction {

    /**
     * The receiver handed to whichever callback fires. Each callback casts it to its own type, so
     * the target must match the interface it is used through.
     */
    public final Object target;
    /**
     * Read only by accept, where 4 selects the impression-storage path and every other value
     * selects the rate-limiter path.
     */
    public final int kind;

    public DispatchingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Kind 4 passes the value as an ImpressionBatch; any other kind passes it as a RateLimit.
        // A value of the wrong type fails with ClassCastException.
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 4:
                ImpressionStorageClient.a((ImpressionStorageClient) t, (ImpressionBatch) value);
                return;
            default:
                RateLimiterClient.a((RateLimiterClient) t, (RateLimitProto.RateLimit) value);
                return;
        }
    }
    @Override
    public void handle(Provider provider) {
        // From AnalyticsDeferredProxy
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) target, provider);
    }
    /**
     * Delegates to Rgb.c with the target cast to UnaryFunction and the input value.
     */
    public double invoke (double realNumber){
        // From Rgb
        return Rgb.c((UnaryFunction) target, realNumber);
    }
    public void onActivityResult(Object result) {
        // From PdfViewerActivity
        final PdfViewerActivity pdfViewerActivity = (PdfViewerActivity)target;
        // The result is unboxed from Boolean, so a null result would throw NullPointerException.
        boolean isGranted = (boolean)(Boolean) result;
        boolean companionFlag = PdfViewerActivity.u;
        // If permission is granted, the activity continues through n(). Otherwise an explanation
        // dialog is built.
        if (isGranted) {
            pdfViewerActivity.n();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(pdfViewerActivity);
            String permission_required_title = pdfViewerActivity.g;
            // Each dialog string is checked before use. A null field is reported through
            // PropertyChecks.throwUninitialized with the field's name.
            if (permission_required_title == null) {
                PropertyChecks.throwUninitialized("permission_required_title");
                throw null;
            }
            AlertDialog.Builder titled = builder.setTitle(permission_required_title);
            String permission_required = pdfViewerActivity.f;
            if (permission_required == null) {
                PropertyChecks.throwUninitialized("permission_required");
                throw null;
            }
            AlertDialog.Builder var2 = titled.setMessage(permission_required);
            String pdf_viewer_grant = pdfViewerActivity.j;
            if (pdf_viewer_grant == null) {
                PropertyChecks.throwUninitialized("pdf_viewer_grant");
                throw null;
            }
            // Only the positive button has a listener, GrantClickListener on the activity. The
            // negative button passes null, so that button just closes the dialog.
            AlertDialog.Builder withGrant = var2.setPositiveButton(pdf_viewer_grant, new GrantClickListener(pdfViewerActivity));
            String pdf_viewer_cancel = pdfViewerActivity.k;
            if (pdf_viewer_cancel == null) {
                PropertyChecks.throwUninitialized("pdf_viewer_cancel");
                throw null;
            }
            withGrant.setNegativeButton(pdf_viewer_cancel, null).show();
        }
    }
    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities capabilities) {
        // From AudioTrackAudioOutputProvider
        ((AudioTrackAudioOutputProvider) target).onAudioCapabilitiesChanged(capabilities);
    }


    @Override
    public void onFailure(Exception e) {
        // From AndroidAuthTokenProvider
        AndroidAuthTokenProvider.f((TokenProvider.GetTokenCompletionListener) target, e);
    }
    /**
     * Passes the stored byte array and the requested Uri to ByteArrayDataSource.a and returns its
     * bytes.
     */
    @Override
    public byte[] resolve(Uri uri) {
        // From ByteArrayDataSource
        return ByteArrayDataSource.a((byte[]) target, uri);
    }
}
