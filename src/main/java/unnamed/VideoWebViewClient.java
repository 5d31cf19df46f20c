/*
 * Drives the video player activity's progress bar and error layout from WebView page events. Each
 * page start clears any earlier error and shows the bar, and a page finish hides the bar. A load
 * error for the main frame hides the bar and shows the error layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldafen.salafiapp.YtVideoViewActivity;

/**
 * The player page's progress and error state: the progress bar shows while the embed page loads,
 * and the error layout replaces the player when the page itself fails to load.
 */
public final class VideoWebViewClient extends WebViewClient {
    public final YtVideoViewActivity activity;

    public VideoWebViewClient(YtVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Clearing the error layout at every start lets a reload replace an earlier failure with
        // the progress bar.
        activity.errorLayout.setVisibility(View.GONE);
        activity.webProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.webProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // A failed image or script inside the page leaves the player as it is.
        if (request.isForMainFrame()) {
            activity.webProgressBar.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
