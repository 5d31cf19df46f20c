/*
 * Handles HTTP results for the APP_INFO_PHP request. The body is parsed into a string-keyed map
 * and stored on the activity. The raw JSON is cached in prefs unless the map holds an error key,
 * and then the activity is asked to save. Results for any other key are ignored, and errors are
 * swallowed.
 */
package com.zaldafen.salafiapp;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

import unnamed.PrefsHelper;

public final class AppInfoCallback implements HttpRequestClient.HttpCallback {

    public final InfoScreenActivity activity;

    public AppInfoCallback(InfoScreenActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onResponse(String key, String json) {

        if (key.equals("APP_INFO_PHP")) {
            // Parse the JSON response

            HashMap<String, Object> appInfo;
            try {
                // Gson throws JsonParseException on malformed text. That case and a null result
                // both go to onError, which does nothing for this key.
                appInfo = new Gson().fromJson(json, new MapTypeToken4().getType());
            } catch (JsonParseException e) {
                appInfo = null;
            }
            if (appInfo == null) {
                onError(key, json);
                return;
            }
            activity.appInfo = appInfo;

            // A reply carrying an error key still replaces activity.appInfo and still triggers the
            // save, but the last good JSON stays cached in prefs.
            if (!appInfo.containsKey("error")) {
                PrefsHelper.putString(activity.prefs, "APP_INFO_PHP", json);
            }

            activity.saveAppInfoToPrefs();
            
        }
    }

    @Override
    public final void onError(String key, String error) {

        // Errors of known requests are ignored.
        switch (key) {
            case "APP_INFO_PHP":
                break;
        }

    }


}
