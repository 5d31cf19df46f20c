package com.zaldafen.salafiapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.d21;
import unnamed.lh0;
import unnamed.lz1;
import unnamed.mr1;
import unnamed.nc1;
import unnamed.pd1;
import unnamed.tf0;

public final class HttpRequestClient {
    public final Activity activity;
    // Appended to the URL as query parameters
    public final HashMap<String, Object> queryParams = new HashMap<>();
    // Sent as request headers
    public final HashMap<String, Object> formParams = new HashMap<>();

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
        synchronized (TrustAllHttpClientHolder.class) {
            clientHolder = TrustAllHttpClientHolder.instance;
            if (clientHolder == null) {
                clientHolder = new TrustAllHttpClientHolder();
                TrustAllHttpClientHolder.instance = clientHolder;
            }
        }
        pd1.a builder = new pd1.a();
        tf0.a headersBuilder = new tf0.a();
        if (this.formParams.size() > 0) {
            for (Map.Entry<String, Object> entry : this.formParams.entrySet()) {
                String key = entry.getKey();
                String value = String.valueOf(entry.getValue());
                lz1.f(key);
                lz1.g(value, key);
                lz1.a(headersBuilder, key, value);
            }
        }
        lh0 parsedUrl = null;
        try {
            lh0.a requestBuilder;
            try {
                try {
                    lh0.a urlParser = new lh0.a();
                    urlParser.c(null, url);
                    parsedUrl = urlParser.a();
                } catch (IllegalArgumentException iae) {
                }
                requestBuilder = parsedUrl.f();
            } catch (NullPointerException npe) {
                throw new NullPointerException("unexpected url: " + url);
            }
            if (this.queryParams.size() > 0) {
                for (Map.Entry<String, Object> entry : this.queryParams.entrySet()) {
                    String key = entry.getKey();
                    String value = String.valueOf(entry.getValue());
                    ArrayList queryParts = requestBuilder.g;
                    if (queryParts == null) {
                        queryParts = new ArrayList<>();
                        requestBuilder.g = queryParts;
                    }
                    queryParts.add(mr1.a(key, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", 0, 91));
                    List list = requestBuilder.g;
                    list.add(mr1.a(value, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", 0, 91));
                }
            }
            builder.a = requestBuilder.a();
            builder.c = lz1.d(lz1.b(headersBuilder));
            builder.a();
            pd1 outgoingRequest = new pd1(builder);
            d21 client = clientHolder.getClient();
            new nc1(client, outgoingRequest).d(new NetworkCallbackAdapter(this, callback, requestKey));
        } catch (Exception e) {
            callback.onError(requestKey, e.getMessage());
        }
    }
}
