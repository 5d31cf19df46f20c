/*
 * Handles HTTP responses for MainActivity by request id. Ids are first mapped to indexes 0 to 3,
 * and unknown ids map to -1, which does nothing. Notification and slider payloads go to
 * NotificationListLoader and SaveSliderJsonTask on new single-thread executors. App info and
 * content update codes are parsed inline with Gson, stored on the activity and cached in prefs;
 * onError rebuilds them from those cached strings.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MainActivityResponseHandler implements HttpRequestClient.HttpCallback
{
    public final MainActivity activity;

    public MainActivityResponseHandler(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(String id, String result)
    {
        int index;
        // For example, "APP_INFO_PHP" maps to 1 and is handled by the second case below, while any
        // unlisted id maps to -1 and matches no case.
        switch (id)
        {
            case "NOTIFICATION_LIST":
                index = 0;
                break;
            case "APP_INFO_PHP":
                index = 1;
                break;
            case "CONTENT_UPDATE_CODE_JSON_OBJECT":
                index = 2;
                break;
            case "LOOPING_SLIDER":
                index = 3;
                break;
            default:
                index = -1;
        }

        MainActivity activity = this.activity;
        switch (index)
        {
            case 0: /* Notification List */
                Executor executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new NotificationListLoader(this, result, handler));
                break;

            case 1: /* App Info PHP JsonObject */
                try
                {
                    HashMap<String, Object> app_info_json = new Gson().fromJson(result, new MapTypeToken().getType());
                    activity.appInfo = app_info_json;

                    // Only responses without "error" are cached, so the fallback in onError() always
                    // reads the last good response.
                    if (!app_info_json.containsKey("error"))
                    {
                        activity.prefs.edit().putString("APP_INFO_PHP", result).commit();
                    }

                    // saveAppInfo runs even for a response containing "error", using the map just
                    // set on activity.appInfo.
                    activity.saveAppInfo();

                } catch (Throwable t)
                {
                    // A malformed body is only logged here and leaves the cached string untouched.
                    Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
                    t.printStackTrace();
                }
                break;

            case 2: /* CONTENT_UPDATE_CODE_JSON_OBJECT */
                try
                {
                    activity.contentUpdateCodes = new Gson().fromJson(result, new HashMapTypeToken().getType());
                    // The raw JSON is cached before the three codes are parsed, so a body missing
                    // one of them is still stored.
                    activity.prefs.edit().putString("CONTENT_UPDATE_CODE_JSON_OBJECT", result).commit();


                    // Each code goes through toString and Integer.parseInt, so it must print as a
                    // plain integer: "7" gives 7, while a missing key or non-integer text throws
                    // into the catch and skips the remaining puts.
                    activity.prefs.edit().putInt("video_update_code", Integer.parseInt(activity.contentUpdateCodes.get("video").toString())).commit();
                    activity.prefs.edit().putInt("masala_update_code", Integer.parseInt(activity.contentUpdateCodes.get("masala").toString())).commit();
                    activity.prefs.edit().putInt("books_update_code", Integer.parseInt(activity.contentUpdateCodes.get("books").toString())).commit();

                } catch (Throwable t)
                {
                    Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
                    t.printStackTrace();
                }
                break;

            case 3: /* Looping Slider */
                // Slider handling runs off the main thread; the main-looper handler3 is handed to
                // SaveSliderJsonTask together with the raw body.
                Executor executor3 = Executors.newSingleThreadExecutor();
                Handler handler3 = new Handler(Looper.getMainLooper());
                executor3.execute(new SaveSliderJsonTask(this, result, handler3));
                break;
        }
    }

    @Override
    public void onError(String id, String error_message)
    {
        MainActivity activity = this.activity;
        // App info falls back only when a cached body exists; otherwise nothing happens and
        // appInfo keeps its previous value.
        if (id.equals("APP_INFO_PHP") && activity.prefs.contains("APP_INFO_PHP"))
        {
            // Parsed with a token of the same HashMap shape as in onResponse, so appInfo has the
            // same structure either way.
            activity.appInfo = new Gson().fromJson(activity.prefs.getString("APP_INFO_PHP", ""), new MainPageInfoTypeToken().getType());
            activity.saveAppInfo();
        }
        else if (id.equals("CONTENT_UPDATE_CODE_JSON_OBJECT"))
        {
            try
            {
                if (activity.prefs.contains("CONTENT_UPDATE_CODE_JSON_OBJECT"))
                {
                    // Repeats the update-code parsing from onResponse on the cached JSON,
                    // rewriting the same three int prefs.
                    activity.contentUpdateCodes = new Gson().fromJson(activity.prefs.getString("CONTENT_UPDATE_CODE_JSON_OBJECT", ""), new MainContentUpdateTypeToken().getType());

                    activity.prefs.edit().putInt("video_update_code", Integer.parseInt(activity.contentUpdateCodes.get("video").toString())).commit();
                    activity.prefs.edit().putInt("masala_update_code", Integer.parseInt(activity.contentUpdateCodes.get("masala").toString())).commit();
                    activity.prefs.edit().putInt("books_update_code", Integer.parseInt(activity.contentUpdateCodes.get("books").toString())).commit();
                }

            } catch (Throwable t)
            {
                Log.e("NO_EXCEPTION_ERROR", "Unexpected error", t);
                t.printStackTrace();
            }
        }
    }
}
