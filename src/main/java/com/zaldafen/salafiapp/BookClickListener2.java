/*
 * Click handler for a slider item: it reads the name, logo and pdf entries of the item at the
 * stored position and passes them to the outer activity's openPdfViewer.
 */
package com.zaldafen.salafiapp;

import android.view.View;

public final class BookClickListener2 implements View.OnClickListener {
	public final int position;
	public final BookListActivity.SliderAdapter holder;

	public BookClickListener2(BookListActivity.SliderAdapter holder, int position) {
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		holder.outer.openPdfViewer(holder.items.get(position).get("name").toString(), holder.items.get(position).get("logo").toString(), holder.items.get(position).get("pdf").toString());
	}
}
