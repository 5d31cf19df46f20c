/*
 * Runs on the UI thread to deliver one HTTP response. It gathers the response headers into a map,
 * then hands the request key and the already-read body to the callback.
 */
package com.zaldafen.salafiapp;

import java.util.HashMap;
import java.util.TreeSet;

import okhttp3.Headers;
import okhttp3.Response;

public final class ResponseDeliveryTask implements Runnable {

    public final Response response;
    public final HttpRequestClient.HttpCallback callback;
    public final String key;
    public final String json;

    public ResponseDeliveryTask(Response response, HttpRequestClient.HttpCallback callback, String jsonUrl, String json) {
        this.response = response;
        this.callback = callback;
        this.key = jsonUrl;
        this.json = json;
    }

    @Override
    public final void run() {
        Headers homeSearchAddress = response.headers();
        HashMap<String, Object> allheaders = new HashMap();
        // Names go into a case-insensitive TreeSet, so repeated names and names differing only in
        // case collapse to one entry. Headers.get returns the last value for a name, and a missing
        // value is stored as the text null.
        for (String key :  new TreeSet<>(String.CASE_INSENSITIVE_ORDER) {{
            for (int ast = 0, size = homeSearchAddress.size(); ast < size; ++ast) {
                add(homeSearchAddress.name(ast));
            }
        }}){
            allheaders.put(key, homeSearchAddress.get(key) != null ? homeSearchAddress.get(key) : "null");
        }

        callback.onResponse(key, json);
    }
}
