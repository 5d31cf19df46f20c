/*
 * Takes the slider JSON received by MainActivity's response handler and parses it into
 * activity.allNotices. It then saves the raw text to the file LOOPING_SLIDER in the app's files
 * directory and posts showNotices through handler. These steps run in that order inside one try,
 * so a failure at any step logs the error and skips the rest. A parse failure leaves the file
 * unwritten and showNotices uncalled.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FileUtils;

public final class SaveSliderJsonTask implements Runnable {
    public final String json;
    public final Handler handler;
    public final MainActivityResponseHandler owner;

    public SaveSliderJsonTask(MainActivityResponseHandler owner, String json, Handler handler) {
        this.json = json;
        this.handler = handler;
        this.owner = owner;
    }

    public final void run() {
        String json = this.json;
        MainActivity activity = this.owner.activity;
        try {
            activity.allNotices = (new Gson()).fromJson(json, (new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }).getType());
            File sliderFile = new File(activity.getApplicationContext().getFilesDir(), "LOOPING_SLIDER");
            // The raw string is stored rather than re-serialised, so the cached file holds exactly
            // the received text.
            FileUtils.writeFile(sliderFile.getAbsolutePath(), json);
            this.handler.post(new Runnable() {
                public final void run() {
                    SaveSliderJsonTask.this.owner.activity.showNotices();
                }
            });
        } catch (Throwable exc) {
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", exc);
            exc.printStackTrace();
        }
    }
}
