/*
 * Handles the reply to a settings request for the hadith screen. The JSON body is parsed into a
 * map kept on the activity. A file link, an update code and a set of on/off flags are read from it
 * with defaults, and each value is written to the activity's shared preferences. The book list
 * adapter is then rebuilt from the activity's chapter items. Only the one request key checked
 * below is processed, and any other key returns at once. Any exception while parsing or saving is
 * logged and the remaining steps are skipped, so preferences may end up partly written.
 */
package com.zaldafen.salafiapp;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Passed as the HttpCallback of a request; it writes its results straight into fields of the held
 * activity rather than returning them.
 */
public final class HadithApiCallback implements HttpRequestClient.HttpCallback {
    /**
     * Activity whose cache, currentQuery, currentTitle, prefs and bookList this callback reads and
     * replaces.
     */
    public final HadithActivity activity;

    public HadithApiCallback(HadithActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String key, String result) {
        HadithActivity activity = this.activity;
        try {
            // Matching the hash first and then confirming with equals means a different key that
            // happens to share the hash still falls through to the plain return.
            switch (key.hashCode()) {
                case 1228673826:
                    if (key.equals("HADITH_OPTION")) {
                        // The whole JSON object becomes the activity's cache map. If the text is
                        // not a JSON object, Gson throws, the assignment never happens, and the
                        // earlier cache stays in place.
                        activity.cache = (HashMap) new Gson().fromJson(result, new StringObjectMapTypeToken().getType());
                        HadithActivity hadithActivity = activity;
                        // hadithActivity is the same object as activity. An absent link becomes
                        // the empty string and is saved that way below.
                        hadithActivity.currentQuery = activity.cache.containsKey("hadithFileLink") ? activity.cache.get("hadithFileLink").toString() : "";
                        // With Gson's Object mapping a numeric JSON value arrives as a Double, so
                        // {"updateCode":3} yields "3.0" here, while {"updateCode":"3"} yields "3".
                        activity.currentTitle = activity.cache.containsKey("updateCode") ? activity.cache.get("updateCode").toString() : "1";
                        // An empty or "0" code is normalized, so {"updateCode":"0"} ends up saved
                        // as "1", and a missing key also gives "1".
                        if (activity.currentTitle == null || activity.currentTitle.equals("") || activity.currentTitle.isEmpty() || activity.currentTitle.equals("0")) {
                            activity.currentTitle = "1";
                        }
                        // Each flag counts as enabled when it is missing or set to "ONN"
                        String ak = activity.cache.containsKey("ak") ? activity.cache.get("ak").toString() : "ONN";
                        String dui = activity.cache.containsKey("dui") ? activity.cache.get("dui").toString() : "ONN";
                        String tin = activity.cache.containsKey("tin") ? activity.cache.get("tin").toString() : "ONN";
                        String chair = activity.cache.containsKey("chair") ? activity.cache.get("chair").toString() : "ONN";
                        String pach = activity.cache.containsKey("pach") ? activity.cache.get("pach").toString() : "ONN";
                        String soi = activity.cache.containsKey("soi") ? activity.cache.get("soi").toString() : "ONN";
                        String shat = activity.cache.containsKey("shat") ? activity.cache.get("shat").toString() : "ONN";
                        String at = activity.cache.containsKey("at") ? activity.cache.get("at").toString() : "ONN";
                        String noi = activity.cache.containsKey("noi") ? activity.cache.get("noi").toString() : "ONN";
                        String dosh = activity.cache.containsKey("dosh") ? activity.cache.get("dosh").toString() : "ONN";
                        String egaro = activity.cache.containsKey("egaro") ? activity.cache.get("egaro").toString() : "ONN";
                        String baro = activity.cache.containsKey("baro") ? activity.cache.get("baro").toString() : "ONN";
                        String tero = activity.cache.containsKey("tero") ? activity.cache.get("tero").toString() : "ONN";
                        String choddo = activity.cache.containsKey("choddo") ? activity.cache.get("choddo").toString() : "ONN";
                        String ponero = activity.cache.containsKey("ponero") ? activity.cache.get("ponero").toString() : "ONN";
                        String shulo = activity.cache.containsKey("shulo") ? activity.cache.get("shulo").toString() : "ONN";
                        String shothero = activity.cache.containsKey("shothero") ? activity.cache.get("shothero").toString() : "ONN";
                        String atharo = activity.cache.containsKey("atharo") ? activity.cache.get("atharo").toString() : "ONN";
                        String unish = activity.cache.containsKey("unish") ? activity.cache.get("unish").toString() : "ONN";
                        String bish = activity.cache.containsKey("bish") ? activity.cache.get("bish").toString() : "ONN";
                        String ekush = activity.cache.containsKey("ekush") ? activity.cache.get("ekush").toString() : "ONN";
                        String baish = activity.cache.containsKey("baish") ? activity.cache.get("baish").toString() : "ONN";
                        String teish = activity.cache.containsKey("teish") ? activity.cache.get("teish").toString() : "ONN";
                        String chobbish = activity.cache.containsKey("chobbish") ? activity.cache.get("chobbish").toString() : "ONN";
                        String posish = activity.cache.containsKey("posish") ? activity.cache.get("posish").toString() : "ONN";
                        // Each entry uses its own editor and a synchronous commit, so a failure
                        // part-way leaves earlier keys saved and later ones unchanged. The update
                        // code is read from "updateCode" but saved under "updateCode_hadis".
                        activity.prefs.edit().putString("hadithFileLink", hadithActivity.currentQuery).commit();
                        activity.prefs.edit().putString("updateCode_hadis", activity.currentTitle).commit();
                        // Flags become booleans by exact string match. For example, "ONN" stores
                        // true, while "OFF", "on" or "ON" store false, and a key missing from the
                        // JSON stores true through its default.
                        activity.prefs.edit().putBoolean("ak", ak.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("dui", dui.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("tin", tin.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("chair", chair.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("pach", pach.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("soi", soi.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("shat", shat.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("at", at.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("noi", noi.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("dosh", dosh.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("egaro", egaro.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("baro", baro.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("tero", tero.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("choddo", choddo.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("ponero", ponero.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("shulo", shulo.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("shothero", shothero.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("atharo", atharo.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("unish", unish.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("bish", bish.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("ekush", ekush.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("baish", baish.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("teish", teish.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("chobbish", chobbish.equals("ONN")).commit();
                        activity.prefs.edit().putBoolean("posish", posish.equals("ONN")).commit();
                        // The adapter is recreated only after every preference is committed, so if
                        // it reads these flags while binding it sees the values just saved.
                        activity.bookList.setAdapter(activity.new BookAdapter(activity.chapterItems));
                        Integer.parseInt(activity.currentTitle);
                        Integer.parseInt(activity.prefs.getString("current_hadis_code", "0"));
                        activity.prefs.getBoolean("hadith_data_added", false);
                        return;
                    }
                    // The hash matched but the text did not, so nothing is changed.
                    return;
                default:
                    // Responses for any other request key are ignored.
                    return;
            }
        } catch (Exception e) {
            Log.e("Hadith Control Api", "onResponse: ", e);
        }
    }

    @Override
    public final void onError(String key, String error) {
    }
}
