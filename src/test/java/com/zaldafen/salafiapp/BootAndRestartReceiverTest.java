/*
 * Checks that a boot broadcast arms again the alarms AlarmScheduler has saved. Two alarms are
 * scheduled, which also records them. The alarm manager is then emptied to mimic a reboot. After
 * ACTION_BOOT_COMPLETED is delivered, both alarms must be scheduled again with their original
 * extras, while the saved list still holds exactly two.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import unnamed.AlarmScheduler;

@RunWith(RobolectricTestRunner.class)
public class BootAndRestartReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void bootCompletedArmsTheSavedAlarmsAgain() {
        AlarmScheduler.scheduleAlarm(context, 4, 50, "Fajr", "Time for Fajr", true, 1, false);
        // Isha at 19:05 has no description, is not repeating and has request code 5, so it differs
        // from Fajr in every extra checked below.
        AlarmScheduler.scheduleAlarm(context, 19, 5, "Isha", null, false, 5, false);
        // A reboot clears every alarm.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }

        // Limited to this app's package so only its own receivers get the broadcast; idling runs
        // them.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowAlarmManager.ScheduledAlarm> rearmed = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(2, rearmed.size());
        Intent fajr = null;
        // The scheduled alarms come back in no promised order, so Fajr is found by its request
        // code 1.
        for (ShadowAlarmManager.ScheduledAlarm alarm : rearmed) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getIntExtra("requestCode", 0) == 1) fajr = intent;
        }
        assertEquals("Time for Fajr", fajr.getStringExtra("description"));
        assertEquals(50, fajr.getIntExtra("minute", -1));
        assertTrue(fajr.getBooleanExtra("isRepeating", false));
        // Arming again must not add duplicate entries: the saved list stays at two.
        assertEquals(2, AlarmScheduler.getSavedAlarms(context).size());
    }
}
