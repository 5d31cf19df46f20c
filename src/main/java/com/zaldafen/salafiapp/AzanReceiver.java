/*
 * Reacts to an alarm broadcast by holding a partial wake lock, copying the alarm's extras into an
 * intent for AzanForegroundService and starting that service. It uses ForegroundServiceStarter
 * from Android 8.0 on and startService before that. The wake lock is then left in the service's
 * static field, which the service's stop routine releases.
 */
package com.zaldafen.salafiapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import unnamed.ForegroundServiceStarter;

public class AzanReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "SalafiSomaharSamagra::AzanAlarmReceiver"
        );

        // The timeout is 6 × 60 × 1000 = 360000 ms, six minutes, so the lock expires on its own if
        // the service never releases it.
        if (wakeLock != null) wakeLock.acquire(6 * 60 * 1000);

        Intent serviceIntent = new Intent(context, AzanForegroundService.class);
        serviceIntent.putExtra("title", intent.getStringExtra("title"));
        serviceIntent.putExtra("description", intent.getStringExtra("description"));
        serviceIntent.putExtra("hour", intent.getIntExtra("hour", -1));
        serviceIntent.putExtra("minute", intent.getIntExtra("minute", -1));
        serviceIntent.putExtra("requestCode", intent.getIntExtra("requestCode", 0));
        serviceIntent.putExtra("isRepeating", intent.getBooleanExtra("isRepeating", false));


        // Android 8.0+ এ ফোরগ্রাউন্ড সার্ভিস চালু করতে startForegroundService() ব্যবহার করতে হয়।
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundServiceStarter.start(context, serviceIntent);
        } else {

            context.startService(serviceIntent);
        }

        AzanForegroundService.wakeLock = wakeLock;
    }
}
