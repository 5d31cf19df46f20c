/*
 * Loads the list shown on SalafiMadrasahActivity from a local JSON file. run reads and parses the
 * file and stores the result in activity.listResults. It then posts the view update through
 * handler, which attaches an adapter over listResults, shows the recycler and hides the loading
 * view.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FileUtils;

public final class LocalListLoader implements Runnable {
    public final File file;
    public final Handler handler;
    public final SalafiMadrasahActivity activity;

    public LocalListLoader(SalafiMadrasahActivity activity, File file, Handler handler) {
        this.file = file;
        this.handler = handler;
        this.activity = activity;
    }

    public final void run() {
        // Reads the whole file as one string from the path of the file given at construction.
        String jsonContent = FileUtils.readFile(this.file.getAbsolutePath());
        Type listType = new HashMapListTypeToken().getType();
        Gson gson = new Gson();
        // Malformed or empty content gives an empty list, so the loading view is still hidden.
        ArrayList<HashMap<String, Object>> parsedList;
        try {
            parsedList = gson.fromJson(jsonContent, listType);
        } catch (JsonParseException e) {
            parsedList = null;
        }
        if (parsedList == null) {
            parsedList = new ArrayList<>();
        }
        // Assigned before the post, so the adapter built in the posted Runnable sees the new list.
        activity.listResults = parsedList;

        Runnable updateListView = new Runnable() {
            public final void run() {
                SalafiMadrasahActivity activity = LocalListLoader.this.activity;
                activity.listRecycler.setAdapter(activity.new MadrasahJelaAdapter(activity.listResults));
                activity.listRecycler.setVisibility(View.VISIBLE);
                activity.listLoading.setVisibility(View.GONE);
            }
        };
        handler.post(updateListView);
    }
}
