/*
 * Bridges OkHttp's background callbacks to the app's HttpCallback. The body is read on OkHttp's
 * thread. Delivery of success or failure is then posted to the requesting activity's UI thread,
 * tagged with the request key.
 */
package com.zaldafen.salafiapp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class NetworkCallbackAdapter implements Callback {

    public final HttpRequestClient requester;
    public final HttpRequestClient.HttpCallback callback;
    public final String key;

    public NetworkCallbackAdapter(HttpRequestClient requester, HttpRequestClient.HttpCallback callback, String key) {
        this.requester = requester;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // string() reads and closes the body, so it is called once, here, away from the UI thread;
        // trim drops surrounding whitespace before parsing.
        String json = response.body().string().trim();
        requester.activity.runOnUiThread(new ResponseDeliveryTask(response, callback, key, json));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        requester.activity.runOnUiThread(new ErrorCallbackRunnable(callback, key, e));
    }
}
