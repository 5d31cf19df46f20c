package com.zaldafen.salafiapp;

import android.content.Context;

import java.io.IOException;

import unnamed.vd1;
import unnamed.wi;

/**
 * The time-offset reply, JSON {arbiDate, englishDate, banglaDate}, kept as timedata/TIME_OFFSETS: the
 * day shifts ClockTask applies to the three dates every second.
 */
public final class TimeOffsetCallback implements wi {
	public final MainActivity activity;

	public TimeOffsetCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(vd1 response) {
		// An unsuccessful reply keeps the offsets stored before.
		if (!response.q) {
			return;
		}
		activity.getSharedPreferences("timedata", Context.MODE_PRIVATE).edit().putString("TIME_OFFSETS", response.h.l()).commit();
	}

	@Override
	public final void b(IOException e) {
		// Without a reply the stored offsets (none at first: all 0) stay.
	}
}
