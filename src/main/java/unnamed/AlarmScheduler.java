/*
 * Computes the next moment an alarm time occurs and hands it to AlarmManager, with extras that
 * AzanReceiver reads. The alarm is then recorded in a Gson list kept in prefs. The list is rebuilt
 * on each save so that a request code appears at most once, and getSavedAlarms restores the number
 * types that Gson loses.
 */
package unnamed;

import com.zaldafen.salafiapp.AzanReceiver;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Arms the daily Azan alarms (AlarmManager → AzanReceiver) and keeps them, one per requestCode, in
 * the "App Data" prefs so BootAndRestartReceiver can arm them again after a reboot or update.
 */
public final class AlarmScheduler {

    public static final String SAVED_ALARMS = "SAVED_AZAN_ALARMS";

    private AlarmScheduler() {
    }

    /**
     * Arms the alarm for the next hour:minute to come (today, or tomorrow when that time has
     * passed) and saves it. fromBoot marks a re-arm of an alarm that is already saved.
     */
    public static void scheduleAlarm(Context context, int hour, int minute, String title, String description,
                                     boolean isRepeating, int requestCode, boolean fromBoot) {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Uses <=, so a time equal to now goes to tomorrow as well; for example, asking for 13:30
        // at 14:00 gives tomorrow at 13:30.
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intent = new Intent(context, AzanReceiver.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("hour", hour);
        intent.putExtra("minute", minute);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("isRepeating", isRepeating);

        // requestCode is the PendingIntent's request code, so each code owns one pending alarm.
        // FLAG_UPDATE_CURRENT puts the new extras on an existing one, so re-arming code 1 replaces
        // that alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From Android 12 exact alarms need the user's permission; without it the alarm is inexact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

        // A re-arm from boot is already in the list, so saving it again is skipped.
        if (!fromBoot) {
            // Saved under the extras' own names: requestCode, hour, minute, title, description, isRepeating.
            HashMap<String, Object> alarm = new HashMap<>();
            for (String key : intent.getExtras().keySet()) alarm.put(key, intent.getExtras().get(key));

            ArrayList<HashMap<String, Object>> alarms = getSavedAlarms(context);
            // Walks backwards so that a removal does not shift the entries still to be checked.
            // Every earlier entry with this code is dropped before the new one is added.
            for (int i = alarms.size() - 1; i >= 0; i--) {
                // The cast works because getSavedAlarms has turned Gson's Double back into
                // Integer.
                if ((Integer) alarms.get(i).get("requestCode") == requestCode) {
                    alarms.remove(i);
                }
            }
            alarms.add(alarm);
            prefs(context).edit().putString(SAVED_ALARMS, new Gson().toJson(alarms)).apply();
        }
    }

    /**
     * The saved alarms, with requestCode, hour and minute as Integer and isRepeating as Boolean
     * (Gson reads every JSON number back as a Double).
     */
    public static ArrayList<HashMap<String, Object>> getSavedAlarms(Context context) {
        String json = prefs(context).getString(SAVED_ALARMS, null);
        ArrayList<HashMap<String, Object>> alarms = json == null ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
        // With no saved value, or JSON that Gson reads as null, the result is an empty list, never
        // null.
        if (alarms == null) return new ArrayList<>();
        for (HashMap<String, Object> alarm : alarms) {
            for (String key : new String[]{"requestCode", "hour", "minute"}) {
                // For example, a stored 5 reads back as 5.0 and is replaced by Integer 5, which
                // keeps equality checks and Intent extras typed as int.
                if (alarm.get(key) instanceof Number) {
                    alarm.put(key, ((Number) alarm.get(key)).intValue());
                }
            }
        }
        return alarms;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("App Data", Context.MODE_PRIVATE);
    }
}
