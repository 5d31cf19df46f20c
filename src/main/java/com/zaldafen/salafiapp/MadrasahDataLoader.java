/*
 * Reads a JSON file into a list of string-keyed maps and stores it in the activity's jelaResults.
 * It then posts a step to the given Handler that sets a MadrasahListAdapter on jelaRecycler, shows
 * the recycler and hides jelaLoading. Only these view changes go through the Handler; the file
 * read and parse happen in run itself.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;

import unnamed.FileUtils;

@SuppressWarnings("unchecked")
public final class MadrasahDataLoader implements Runnable {
	public final File file;
	public final Handler handler;
	public final SalafiMadrasahActivity activity;

	public MadrasahDataLoader(SalafiMadrasahActivity activity, File file, Handler handler) {
		this.file = file;
		this.handler = handler;
		this.activity = activity;
	}

	@Override
	public final void run() {
		Type type = new MadrasahListTypeToken().getType();
		activity.jelaResults = new Gson().fromJson(FileUtils.readFile(file.getAbsolutePath()), type);
		Runnable finishAction = new Runnable() {
			@Override
			public final void run() {
				activity.jelaRecycler.setAdapter(activity.new MadrasahListAdapter(activity.jelaResults));
				activity.jelaRecycler.setVisibility(View.VISIBLE);
				activity.jelaLoading.setVisibility(View.GONE);
			}
		};
		handler.post(finishAction);
	}
}
