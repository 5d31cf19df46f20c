/*
 * Handles the reply to the "DONATE_INFO_OBJECT" request for the donation screen and ignores
 * replies with any other tag. A parsed reply becomes activity.donateInfo and is cached in prefs
 * unless it has an "error" key. Parse failures fall back to the cached copy through onError.
 */
package com.zaldafen.salafiapp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;

import unnamed.PrefsHelper;

public final class DonateInfoCallback implements HttpRequestClient.HttpCallback {
    public final SadkaZariyahActivity activity;

    public DonateInfoCallback(SadkaZariyahActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String tag, String response) {
        if (tag.equals("DONATE_INFO_OBJECT")) {
            Type type = (new ObjectMapTypeToken()).getType();
            Gson gson = new Gson();
            HashMap fetchedMap;
            try {
                fetchedMap = (HashMap) gson.fromJson(response, type);
            } catch (JsonParseException e) {
                fetchedMap = null;
            }
            // A null result or a JSON syntax error is treated like a network error, so the cached
            // reply is used if there is one.
            if (fetchedMap == null) {
                onError(tag, response);
                return;
            }
            SadkaZariyahActivity activity = this.activity;
            activity.donateInfo = fetchedMap;
            // An error reply is still shown but never overwrites the cache, so the last good reply
            // stays available.
            if (!fetchedMap.containsKey("error")) {
                PrefsHelper.putString(activity.prefs, "DONATE_INFO_OBJECT", response);
            }
            this.activity.loadDonateInfo();
        }
    }

    @Override
    public final void onError(String tag, String error) {
        if (tag.equals("DONATE_INFO_OBJECT")) {
            SadkaZariyahActivity activity = this.activity;
            // Reloads only when a cached reply exists. With nothing cached, the screen is left as
            // it is.
            if (!TextUtils.isEmpty(activity.prefs.getString("DONATE_INFO_OBJECT", ""))) {
                activity.loadDonateInfo();
            }
        }
    }
}
