/*
 * On any broadcast that carries an action, reads every alarm saved by AlarmScheduler and schedules
 * each one again. Each alarm is rebuilt from its stored hour, minute, title, description, repeat
 * flag and request code.
 */
package com.zaldafen.salafiapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AlarmScheduler;

public class BootAndRestartReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action == null) return;

        try {

            ArrayList<HashMap<String, Object>> savedAlarms = AlarmScheduler.getSavedAlarms(context);

            for (HashMap<String, Object> alarmData : savedAlarms) {

                // Each map must hold Integer values for requestCode, hour and minute and a Boolean
                // for isRepeating. A missing key fails on unboxing, and the catch below then ends
                // the loop, so later saved alarms are not rescheduled.
                int    requestCode = (Integer) alarmData.get("requestCode");
                int    hr          = (Integer) alarmData.get("hour");
                int    min         = (Integer) alarmData.get("minute");
                String title       = (String) alarmData.get("title");
                String details     = (String) alarmData.get("description");

                boolean repeat     = (Boolean) alarmData.get("isRepeating");

                AlarmScheduler.scheduleAlarm(context, hr, min, title, details, repeat, requestCode, true);
            }
        }

        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
