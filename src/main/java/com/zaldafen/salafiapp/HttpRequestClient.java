/*
 * Sends an asynchronous GET request through OkHttp. Entries in formParams become request headers,
 * and entries in queryParams are appended to the URL. The final URL string is passed through
 * BackendSetting.apply. The result or failure reaches the caller's HttpCallback through
 * NetworkCallbackAdapter, tagged with the caller's request key. Both maps are read when
 * sendRequest runs, so callers fill them first. Nothing here clears them, so entries carry over to
 * later requests on the same instance.
 */
package com.zaldafen.salafiapp;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.BackendSetting;

public final class HttpRequestClient {
    public final Activity activity;
    // Appended to the URL as query parameters
    public final HashMap<String, Object> queryParams = new HashMap<>();
    // Sent as request headers
    public final HashMap<String, Object> formParams = new HashMap<>();

    /**
     * Both methods receive the key the caller passed in, so one callback can tell several requests
     * apart.
     */
    public interface HttpCallback {
        void onResponse(String requestKey, String response);

        void onError(String requestKey, String error);
    }

    public HttpRequestClient(Activity activity) {
        this.activity = activity;
    }

    public final void sendRequest(String url, final String requestKey, final HttpCallback callback) {
        // Lazily create the shared client holder
        TrustAllHttpClientHolder clientHolder;
        // The holder is shared across the process and created under a class lock, so concurrent
        // first calls still end up using one instance.
        synchronized (TrustAllHttpClientHolder.class) {
            clientHolder = TrustAllHttpClientHolder.instance;
            if (clientHolder == null) {
                clientHolder = new TrustAllHttpClientHolder();
                TrustAllHttpClientHolder.instance = clientHolder;
            }
        }
        Request.Builder builder = new Request.Builder();
        Headers.Builder headersBuilder = new Headers.Builder();
        if (this.formParams.size() > 0) {
            for (Map.Entry<String, Object> entry : this.formParams.entrySet()) {
                String key = entry.getKey();
                // Values are turned into text with String.valueOf, so a null value becomes the
                // text "null".
                String value = String.valueOf(entry.getValue());
                headersBuilder.add(key, value);
            }
        }
        HttpUrl parsedUrl = null;
        try {
            HttpUrl.Builder requestBuilder;
            try {
                try {
                    // An unparsable URL leaves parsedUrl null. The next line then throws, the
                    // exception is rethrown with the URL in its message, and the outer catch
                    // reports it through onError.
                    parsedUrl = HttpUrl.get(url);
                } catch (IllegalArgumentException iae) {
                }
                requestBuilder = parsedUrl.newBuilder();
            } catch (NullPointerException npe) {
                throw new NullPointerException("unexpected url: " + url);
            }
            if (this.queryParams.size() > 0) {
                for (Map.Entry<String, Object> entry : this.queryParams.entrySet()) {
                    String key = entry.getKey();
                    String value = String.valueOf(entry.getValue());
                    requestBuilder.addQueryParameter(key, value);
                }
            }
            // The URL is finished, query string included, before BackendSetting.apply sees it.
            builder.url(BackendSetting.apply(requestBuilder.build().toString()));
            builder.headers(headersBuilder.build());
            builder.get();
            Request outgoingRequest = builder.build();
            OkHttpClient client = clientHolder.getClient();
            client.newCall(outgoingRequest).enqueue(new NetworkCallbackAdapter(this, callback, requestKey));
        } catch (Exception e) {
            // Build or enqueue failures are reported at once on the calling thread, and the
            // message passed on may be null.
            callback.onError(requestKey, e.getMessage());
        }
    }
}
