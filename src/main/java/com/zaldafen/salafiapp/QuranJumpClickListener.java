/*
 * Click handler that opens the outer activity's download dialog for a page, truncating the stored
 * double to an int, so 12.9 becomes 12.
 */
package com.zaldafen.salafiapp;

import android.view.View;

public final class QuranJumpClickListener implements View.OnClickListener {
	public final double page;
	public final QuranActivity.SurahListAdapter holder;

	public QuranJumpClickListener(QuranActivity.SurahListAdapter holder, double page) {
		this.page = page;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		holder.outer.showDownloadDialog((int) page);
	}
}
