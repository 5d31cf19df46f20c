package com.zaldafen.salafiapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import java.io.IOException;

import unnamed.AlarmScheduler;

/**
 * Plays one azan in the foreground and stops itself when playback ends, loading fails, or the stop
 * action or notification dismissal arrives.
 */
public class AzanForegroundService extends Service {

    public MediaPlayer mediaPlayer;
    /**
     * Set by AzanReceiver after it starts this service and released in stopAzan. It is static
     * because the receiver holds no reference to the service instance.
     */
    public static PowerManager.WakeLock wakeLock;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called by the system when the service is first created.  Do not call this method directly.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        // Channels exist only from API 26. Creating one again with the same id only updates its
        // name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "AZAN_PLAYER_CHANNEL",
                    "Azan Player",
                    NotificationManager.IMPORTANCE_HIGH
            );

            channel.setDescription("Notification channel for playing Azan.");

            NotificationManager manager =
                    getSystemService(NotificationManager.class);

            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Called by the system to notify a Service that it is no longer used and is being removed.  The
     * service should clean up any resources it holds (threads, registered
     * receivers, etc) at this point.  Upon return, there will be no more calls
     * in to this Service object and it is effectively dead.  Do not call this method directly.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        stopAzan();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // 1. আজান বন্ধ করার অ্যাকশনের জন্য হ্যান্ডেলার
        if (intent == null || "ACTION_STOP_AZAN".equals(intent.getAction())) {
            stopAzan();
            return START_NOT_STICKY;
        }

        String title = intent.getStringExtra("title");
        // -1 marks a missing time. The values are only passed on when a repeating alarm is
        // rescheduled.
        int hour = intent.getIntExtra("hour", -1);
        int minute = intent.getIntExtra("minute", -1);
        int requestCode = intent.getIntExtra("requestCode", 0);

        // পূর্ববর্তী মিডিয়া প্লেয়ার আগে থেকে চলতে থাকলে তা থামিয়ে ফেলা
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        // ওয়াক্ত অনুযায়ী আজানের ট্র্যাক নির্ধারণ
        int audioResId = (requestCode == 1) ? R.raw.fazr_azan : R.raw.azan;
        Uri azanUri = Uri.parse("android.resource://" + getPackageName() + "/" + audioResId);

        // 2. নোটিফিকেশন ক্লিক করলে নেভিগেট করার জন্য Intent
        Intent openIntent = new Intent(this, SalatTimeActivity.class);

        // 3. আজান বন্ধ করার জন্য Intent
        Intent stopAzanIntent = new Intent(this, AzanForegroundService.class);
        stopAzanIntent.setAction("ACTION_STOP_AZAN");
        // Request code 0 and FLAG_UPDATE_CURRENT make every notification share one stop
        // PendingIntent. It carries only the action, so sharing loses nothing.
        PendingIntent stopAzanPendingIntent = PendingIntent.getService(
                this,
                0,
                stopAzanIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Keyed by requestCode so each prayer's content PendingIntent stays distinct.
        PendingIntent contentPending = PendingIntent.getActivity(
                this,
                requestCode,
                openIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        Notification notification = new NotificationCompat.Builder(this, "AZAN_PLAYER_CHANNEL")
                .setContentTitle(title)
                .setContentText("\u098f\u0996\u09a8 \u09b8\u09be\u09b2\u09be\u09a4\u09c7\u09b0 \u09b8\u09ae\u09df \u09b9\u09df\u09c7\u099b\u09c7\u0964 \u09b8\u09be\u09b2\u09be\u09a4\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09aa\u09cd\u09b0\u09b8\u09cd\u09a4\u09c1\u09a4\u09bf \u09a8\u09bf\u09a8")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setContentIntent(contentPending)
                .setDeleteIntent(stopAzanPendingIntent)
                .addAction(R.drawable.image_salat_clock, "সালাতের টাইম দেখুন", contentPending)
                .addAction(R.drawable.icon_close_round, "বন্ধ করুন", stopAzanPendingIntent)
                .build();

        // Must come before the blocking prepare() so the service enters the foreground soon after
        // startForegroundService. requestCode doubles as the notification id, and startForeground
        // rejects id 0.
        startForeground(requestCode, notification);

        // আজান প্লেয়ার সেটআপ এবং চালু করা
        mediaPlayer = new MediaPlayer();
        // Uses the alarm stream, so the alarm volume applies rather than the media volume.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

        try {
            mediaPlayer.setDataSource(this, azanUri);

            // Synchronous prepare of a bundled raw resource on the calling thread.
            mediaPlayer.prepare();

            mediaPlayer.setOnCompletionListener(mp -> {
                // আজান শেষ হলে সার্ভিস বন্ধ হয়ে যাবে
                stopAzan();
            });

            mediaPlayer.start();

        } catch (IOException e) {
            // A load failure ends the service at once instead of leaving a silent notification.
            stopAzan();
        }

        // 8. রিপিটিং আজান হলে আজানটি আবার শিডিউল করা
        if (intent.getBooleanExtra("isRepeating", false)) {
            AlarmScheduler.scheduleAlarm(this, hour, minute, title, null, true, requestCode, false);
        }

        return START_STICKY;
    }

    /**
     * Reached from the stop action, playback completion, load failure and onDestroy. Each step
     * checks state first, and the player is nulled, so a repeat call skips it.
     */
    public final void stopAzan() {
        // 1. AzanReceiver এর ওয়েকলক রিলিজ করা
        if (AzanForegroundService.wakeLock != null && AzanForegroundService.wakeLock.isHeld()) {
            try {
                // A timed lock can expire between isHeld and release. Errors are ignored so the
                // player cleanup below still runs.
                AzanForegroundService.wakeLock.release();
            } catch (Exception ignored) {}
        }

        // 2. মিডিয়া প্লেয়ার রিসোর্স ক্লিন করা
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // 3. নোটিফিকেশন রিমুভ করা
        stopForeground(true);

        // 4. সার্ভিস স্টপ করা
        stopSelf();
    }
}
