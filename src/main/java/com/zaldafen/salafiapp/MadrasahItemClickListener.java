/*
 * Click handler for a madrasah list item. It reads the item's id and name as strings and empties
 * the activity's jelaSource. It then runs a CategoryFilterTask for that id on a new single-thread
 * executor, with a main-looper Handler.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MadrasahItemClickListener implements View.OnClickListener {
	public final int position;
	public final SalafiMadrasahActivity.MadrasahListAdapter holder;

	public MadrasahItemClickListener(SalafiMadrasahActivity.MadrasahListAdapter holder, int position) {
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The id is passed on as its toString text, so a Double id keeps its decimal part.
		String categoryId = holder.items.get(position).get("id").toString();
		String categoryName = holder.items.get(position).get("name").toString();
		if (!holder.outer.jelaSource.isEmpty()) {
			holder.outer.jelaSource.clear();
		}
		Executor h = Executors.newSingleThreadExecutor();
		Handler hu = new Handler(Looper.getMainLooper());
		h.execute(new CategoryFilterTask(holder.outer, categoryId, hu, categoryName));
	}
}
