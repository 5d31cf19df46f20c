/*
 * Click handler for a surah row. Once data is loaded it sets up audio controls for the page.
 * Otherwise it only records the page as scrollPosition and sets isDownloading true and
 * isAudioPlaying false.
 */
package com.zaldafen.salafiapp;

import android.view.View;

public final class QuranPageClickListener2 implements View.OnClickListener {
	public final double page;
	public final QuranActivity.SurahListAdapter holder;

	public QuranPageClickListener2(QuranActivity.SurahListAdapter holder, double page) {
		this.page = page;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		if (holder.outer.isDataLoaded) {
			holder.outer.setupAudioControls(page);
			return;
		}

		holder.outer.isDownloading = true;
		holder.outer.isAudioPlaying = false;
		holder.outer.scrollPosition = page;
	}
}
