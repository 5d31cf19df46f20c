/*
 * Checks that AlarmScheduler arms an RTC_WAKEUP alarm at the given hour and minute, through a
 * PendingIntent aimed at AzanReceiver. It also checks that each alarm is recorded, by request
 * code, in the list getSavedAlarms reads back. The Robolectric alarm shadow shows what was armed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow records alarms set on the AlarmManager service, so getNextScheduledAlarm can
     * inspect them.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    /** Now plus the given minutes, on a whole minute. */
    static Calendar minutesFromNow(int minutes) {
        // Seconds and milliseconds are zeroed because scheduleAlarm gets only an hour and a
        // minute, and the test expects its trigger time to fall on that whole minute.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Test
    public void scheduleAlarmArmsAzanReceiverAtTheTimeAndSavesIt() {
        // One minute ahead keeps the time in the future, so the scheduler uses it as given instead
        // of moving it a day.
        Calendar at = minutesFromNow(1);
        AlarmScheduler.scheduleAlarm(context, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE),
                "Fajr", "Time for Fajr", true, 1, false);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(at.getTimeInMillis(), alarm.triggerAtTime);
        // The shadow of the PendingIntent gives back the intent it will fire.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.zaldafen.salafiapp.AzanReceiver", fired.getComponent().getClassName());
        assertEquals("Fajr", fired.getStringExtra("title"));
        assertEquals(1, fired.getIntExtra("requestCode", 0));
        assertTrue(fired.getBooleanExtra("isRepeating", false));

        ArrayList<HashMap<String, Object>> saved = AlarmScheduler.getSavedAlarms(context);
        assertEquals(1, saved.size());
        assertEquals(at.get(Calendar.MINUTE), (int) (Integer) saved.get(0).get("minute"));
        assertEquals(1, (int) (Integer) saved.get(0).get("requestCode"));
        assertEquals(Boolean.TRUE, saved.get(0).get("isRepeating"));
    }

    @Test
    public void passedTimeGoesToTomorrowAndARequestCodeIsSavedOnce() {
        Calendar past = minutesFromNow(-1);
        AlarmScheduler.scheduleAlarm(context, past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE),
                "Asr", null, false, 3, false);
        // A time one minute ago has passed, so the scheduler moves it a day on: at 10:30 the call
        // asks for 10:29, and the alarm fires at 10:29 tomorrow.
        past.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(past.getTimeInMillis(), alarms.getNextScheduledAlarm().triggerAtTime);

        // Scheduling again with request code 3 replaces the saved entry instead of adding one, so
        // the list still has one row, now with the new minute.
        Calendar later = minutesFromNow(2);
        AlarmScheduler.scheduleAlarm(context, later.get(Calendar.HOUR_OF_DAY), later.get(Calendar.MINUTE),
                "Asr", null, false, 3, false);
        ArrayList<HashMap<String, Object>> saved = AlarmScheduler.getSavedAlarms(context);
        assertEquals(1, saved.size());
        assertEquals(later.get(Calendar.MINUTE), (int) (Integer) saved.get(0).get("minute"));
    }
}
