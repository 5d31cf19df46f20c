package com.zaldafen.salafiapp;

import java.io.IOException;

import unnamed.HttpResponse;
import unnamed.HttpResponseCallback;

/**
 * Bridges HTTP callbacks to HttpCallback. The body is read here, and delivery happens on the
 * activity's UI thread.
 */
public final class NetworkCallbackAdapter implements HttpResponseCallback {

    public final HttpRequestClient requester;
    public final HttpRequestClient.HttpCallback callback;
    public final String key;

    public NetworkCallbackAdapter(HttpRequestClient requester, HttpRequestClient.HttpCallback callback, String key) {
        this.requester = requester;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onResponse(HttpResponse response) {
        // The body is read and trimmed before the UI thread is involved.
        String json = response.body.string().trim();
        requester.activity.runOnUiThread(new ResponseDeliveryTask(response, callback, key, json));
    }

    @Override
    public final void onFailure(IOException e) {
        // Failures are also delivered on the UI thread, tagged with the same request key.
        requester.activity.runOnUiThread(new ErrorCallbackRunnable(callback, key, e));
    }
}
