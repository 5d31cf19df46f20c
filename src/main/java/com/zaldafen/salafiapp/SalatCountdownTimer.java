/*
 * Counts down to a prayer time on SalatTimeActivity's text views, one tick per second. Each tick
 * recomputes the remaining time from the current clock against targetTimeMillis and writes the
 * current time, a status line built from messageFormat and prayerName, and the remaining hours,
 * minutes and seconds. When the target has passed, the timer cancels itself and posts a
 * CountdownRunnable. When the count ends normally, onFinish writes an end message chosen by the
 * phase's enum ordinal and posts a CountdownFinishRunnable two seconds later. Both callbacks first
 * stop touching views once the activity is finishing or its views are null.
 */
package com.zaldafen.salafiapp;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.CountdownFinishRunnable;
import unnamed.CountdownRunnable;

public final class SalatCountdownTimer extends CountDownTimer {
    public final TimeZone zone;
    public final long targetTimeMillis;
    public final SimpleDateFormat timeFormat;
    public final String messageFormat;
    public final String prayerName;
    public final SalatTimeActivity.PrayerPhase phase;
    public final SalatTimeActivity activity;

    public SalatCountdownTimer(SalatTimeActivity activity, long durationMillis, TimeZone zone,  long targetTimeMillis, SimpleDateFormat timeFormat, String messageFormat, String prayerName, SalatTimeActivity.PrayerPhase phase) {
        // The second argument is the tick interval: 1000 ms, so onTick fires about once a second
        // for durationMillis.
        super(durationMillis, 1000);
        this.zone = zone;
        this.targetTimeMillis = targetTimeMillis;
        this.timeFormat = timeFormat;
        this.messageFormat = messageFormat;
        this.prayerName = prayerName;
        this.phase = phase;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Stops the countdown once the activity is going away, so no later tick writes to its
        // views.
        if (activity.isFinishing() || activity.isDestroyed()) {
            cancel();
            return;
        }
        if (activity.currentTimeText == null || activity.statusText == null || activity.remainingTimeText == null) {
            cancel();
            return;
        }
        // Remaining time comes from the wall clock, not from millisUntilFinished, so the display
        // stays tied to targetTimeMillis even if ticks are late. Epoch millis do not depend on the
        // zone passed in.
        Calendar currentTime = Calendar.getInstance(zone);
        long currentTimeMillis = currentTime.getTimeInMillis();
        long timeRemaining = targetTimeMillis - currentTimeMillis;
        // The target is already past: cancel() keeps onFinish from running, and the follow-up work
        // is handed to a CountdownRunnable on the main looper 100 ms later.
        if (timeRemaining < 0) {
            cancel();
            new Handler(Looper.getMainLooper()).postDelayed(new CountdownRunnable(this, 2),
                    100);
            return;
        }
        final String currentTimeStr = timeFormat.format(new Date(currentTimeMillis));
        activity.currentTimeText.setText(currentTimeStr);
        // Example: 3,723,000 ms remaining gives 1 hour, 3723000 / 60000 = 62 % 60 = 2 minutes, and
        // 3723 % 60 = 3 seconds. Hours are not wrapped, so 25 hours shows as 25.
        long hours = timeRemaining / (60 * 60 * 1000);
        long minutes = (timeRemaining / (60 * 1000)) % 60;
        long seconds = (timeRemaining / 1000) % 60;
        String remainingTimeFormatted =
                String.format(Locale.forLanguageTag("bn"), "%d ঘন্টা %02d মিনিট %02d সেকেন্ড", hours, minutes, seconds);
        // messageFormat is expected to take prayerName through a %s-style placeholder.
        activity.statusText.setText(String.format(messageFormat, prayerName));
        activity.remainingTimeText.setText(remainingTimeFormatted);
    }

    @Override
    public final void onFinish() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.currentTimeText == null || activity.statusText == null || activity.remainingTimeText == null) {
            return;
        }
        // The clock line shows the target time itself rather than the current time.
        final String finalTimeStr = timeFormat.format(new Date(targetTimeMillis));
        activity.currentTimeText.setText(finalTimeStr);
        String endTimeMessage;
        // Ordinal 1 gets one message, ordinals 3, 5, 7 and 9 share a second one, and every other
        // ordinal, including 0, falls to the default message.
        switch (phase.type.ordinal()) {
            case 1 -> {
                endTimeMessage = prayerName.concat(" \u0993\u09df\u09be\u0995\u09cd\u09a4 \u09b6\u09c7\u09b7\u0964 \u09b8\u09c2\u09b0\u09cd\u09af\u09cb\u09a6\u09df \u09b9\u09df\u09c7\u099b\u09c7\u0964");
            }
            case 3, 5, 7, 9 -> {
                endTimeMessage = prayerName.concat(" \u0993\u09df\u09be\u0995\u09cd\u09a4 \u09b6\u09c7\u09b7\u0964 \u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0 \u0993\u09df\u09be\u0995\u09cd\u09a4\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09aa\u09cd\u09b0\u09b8\u09cd\u09a4\u09c1\u09a4\u09bf \u09a8\u09bf\u09a8\u0964");
            }
            default -> {
                endTimeMessage = prayerName.concat(" \u0993\u09df\u09be\u0995\u09cd\u09a4 \u09b6\u09c1\u09b0\u09c1 \u09b9\u09df\u09c7\u099b\u09c7!");
            }
        }
        activity.statusText.setText(endTimeMessage);
        // This is the tick format filled with zeros.
        activity.remainingTimeText.setText("0 ঘন্টা 00 মিনিট 00 সেকেন্ড");
        final long delayMillis = 2000;
        // Posted on the main looper 2000 ms after the end texts are written.
        new Handler(Looper.getMainLooper()).postDelayed(new CountdownFinishRunnable(this, 4),
                delayMillis);
    }
}
