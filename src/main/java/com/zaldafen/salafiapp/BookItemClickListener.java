/*
 * Click handler for a category item. It reads the item's id, name and logo, then empties the outer
 * activity's unusedListA. It then runs a CategoryBookLoader for that category on a new
 * single-thread executor, passing it a Handler bound to the main looper.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BookItemClickListener implements View.OnClickListener {
	public final int position;
	public final BookListActivity.CategoryAdapter holder;

	public BookItemClickListener(BookListActivity.CategoryAdapter holder, int position) {
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The id is cast to Number rather than Integer, so any boxed numeric type works: a stored
		// 12.0 becomes 12.
		int categoryId = ((Number) holder.items.get(position).get("id")).intValue();
		String categoryName = holder.items.get(position).get("name").toString();
		String categoryImageName = holder.items.get(position).get("logo").toString();
		if (!holder.outer.unusedListA.isEmpty()) {
			holder.outer.unusedListA.clear();
		}
		Executor h = Executors.newSingleThreadExecutor();
		Handler hu = new Handler(Looper.getMainLooper());
		h.execute(new CategoryBookLoader(holder.outer, categoryId, hu, categoryName));
	}
}
