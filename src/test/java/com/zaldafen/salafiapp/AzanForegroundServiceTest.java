/*
 * Exercises the azan service under Robolectric from alarm to stop. An alarm scheduled through
 * AlarmScheduler is fired, which starts the service with the alarm's extras and a held wake lock.
 * The service posts a foreground notification whose tap opens SalatTimeActivity and plays a raw
 * sound chosen by prayer title. Its stop action releases the player and stops the service, and a
 * repeating alarm is armed again when it plays. Media info for both sounds is registered before
 * each test, because ShadowMediaPlayer refuses data sources it has no info for.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import unnamed.AlarmScheduler;

@RunWith(RobolectricTestRunner.class)
public class AzanForegroundServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /**
     * Builds the android.resource URI for a raw resource ID; the tests compare it with the
     * player's data source, so the service must load its sound by this same URI form.
     */
    private DataSource sound(int resId) {
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + resId));
    }

    @Before
    public void knowTheSounds() {
        // MediaInfo(60000, 0) gives each sound a 60-second duration and no preparation delay, so
        // playback can report playing at once.
        ShadowMediaPlayer.addMediaInfo(sound(R.raw.azan), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(sound(R.raw.fazr_azan), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private ServiceController<AzanForegroundService> start(Intent intent) {
        // create() only runs onCreate; onStartCommand is called directly with start ID 1 so the
        // test gets the same service instance back to inspect.
        ServiceController<AzanForegroundService> controller =
                Robolectric.buildService(AzanForegroundService.class, intent).create();
        controller.get().onStartCommand(intent, 0, 1);
        return controller;
    }

    @Test
    public void firingTheAlarmStartsTheServiceUnderAWakeLock() {
        // Schedules a repeating 05:00 Fajr alarm with request code 1; these values must reach the
        // started service as intent extras.
        AlarmScheduler.scheduleAlarm(app, 5, 0, "Fajr", "Time for Fajr", true, 1, false);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        shadowOf(alarmManager).fireAlarm(alarm);
        // Firing only queues the delivery; idling the main looper runs it before the started
        // service is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AzanForegroundService.class.getName(), started.getComponent().getClassName());
        assertEquals("Fajr", started.getStringExtra("title"));
        assertEquals(1, started.getIntExtra("requestCode", 0));
        assertTrue(started.getBooleanExtra("isRepeating", false));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The lock taken when the alarm fired is the one stored in the service's static wakeLock
        // field, tying the two together.
        assertEquals(ShadowPowerManager.getLatestWakeLock(), AzanForegroundService.wakeLock);
    }

    @Test
    public void fajrPlaysTheFajrAzanUnderItsNotificationAndStopEndsIt() {
        Intent intent = new Intent(app, AzanForegroundService.class)
                .putExtra("title", "Fajr").putExtra("requestCode", 1);
        AzanForegroundService service = start(intent).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The foreground notification ID equals the alarm's request code, here 1.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Fajr", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SalatTimeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The title "Fajr" selects R.raw.fazr_azan; any other title gets R.raw.azan, as the last
        // test shows.
        assertEquals(sound(R.raw.fazr_azan), shadowOf(service.mediaPlayer).getDataSource());
        assertTrue(service.mediaPlayer.isPlaying());

        MediaPlayer player = service.mediaPlayer;
        // The stop action is the notification's second action, at index 1; its saved intent is
        // replayed into onStartCommand instead of being sent.
        Intent stop = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals("ACTION_STOP_AZAN", stop.getAction());
        service.onStartCommand(stop, 0, 2);
        // Stopping must both clear the field and release the old player, which then reports END.
        assertNull(service.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        // After the system kills it, a sticky service comes back with no intent: it stops again.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 3));
    }

    @Test
    public void otherPrayersPlayTheAzanAndARepeatingOneIsArmedAgain() {
        // Asr at 15:45, repeating, request code 3: playing it must schedule the next alarm
        // carrying the same code and minute.
        Intent intent = new Intent(app, AzanForegroundService.class).putExtra("title", "Asr")
                .putExtra("hour", 15).putExtra("minute", 45).putExtra("requestCode", 3)
                .putExtra("isRepeating", true);
        AzanForegroundService service = start(intent).get();

        assertEquals(sound(R.raw.azan), shadowOf(service.mediaPlayer).getDataSource());
        // The re-armed alarm is read from the alarm manager's queue, and its saved intent carries
        // the extras for the next run.
        Intent rearmed = shadowOf(shadowOf(alarmManager).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(3, rearmed.getIntExtra("requestCode", 0));
        assertEquals(45, rearmed.getIntExtra("minute", -1));
    }
}
