package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.BackendStandIn;
import unnamed.PrayerTimesStandIn;

@RunWith(RobolectricTestRunner.class)
public class SalatTimeActivityTest {
    private BackendStandIn backend;

    @After
    public void tearDown() {
        HomeTestSupport.stop(backend);
    }

    private static SalatTimeActivity open(String lat, String lng) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalatTimeActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        return Robolectric.buildActivity(SalatTimeActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the reply has been shown (times or a message). */
    private static void awaitReply(SalatTimeActivity activity) throws InterruptedException {
        // Stops once prayerTimes is set or the message is visible. After 500 rounds of 20 ms,
        // about ten seconds, it returns without failing and leaves the failure to the asserts that
        // follow.
        for (int i = 0; i < 500 && activity.prayerTimes == null && activity.messageText.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The order Fajr, Dhuhr, Asr, Maghrib, Isha matches alarm request codes 1 to 5, so code - 1
     * indexes this array.
     */
    private static String[] shown(SalatTimeActivity a) {
        TextView[] views = {a.fajrText, a.dhuhrText, a.asrText, a.maghribText, a.ishaText};
        String[] out = new String[views.length];
        for (int i = 0; i < views.length; i++) out[i] = views[i].getText().toString();
        return out;
    }

    @Test
    public void showsTheDaysFiveTimesFromTheServiceAndCountsDownToTheNext() throws Exception {
        // The backend stand-in computes the month calendar (PrayerTimesStandIn) for the asked place.
        backend = HomeTestSupport.backend();

        SalatTimeActivity dhaka = open("23.8103", "90.4125");
        awaitReply(dhaka);
        // The day shown is today's entry of the month the service computed for this place and zone.
        Calendar today = Calendar.getInstance(dhaka.zone);
        // data holds one entry per day, so the day of month minus one indexes today.
        // Calendar.MONTH is zero-based, hence the + 1 for the month the service uses.
        JSONObject timings = new JSONObject(PrayerTimesStandIn.calendar(23.8103, 90.4125, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, dhaka.zone, 1, 1)).getJSONArray("data")
                .getJSONObject(today.get(Calendar.DAY_OF_MONTH) - 1).getJSONObject("timings");
        String[] names = {"Fajr", "Dhuhr", "Asr", "Maghrib", "Isha"};
        String[] times = shown(dhaka);
        for (int i = 0; i < names.length; i++) {
            // Only the first five characters, HH:mm, are shown, so any text the service adds after
            // the time is dropped.
            assertEquals(timings.getString(names[i]).substring(0, 5), times[i]);
        }
        // The reply is kept for offline use.
        assertTrue(dhaka.getSharedPreferences("timedata", Context.MODE_PRIVATE).getString("preyertime", "").contains("\"data\""));

        // The countdown runs toward a phase still ahead, at most a day away.
        assertNotNull(dhaka.countdownTimer);
        // The countdown target must lie later than now and within 25 hours.
        long ahead = dhaka.countdownTimer.targetTimeMillis - System.currentTimeMillis();
        assertTrue(ahead > 0 && ahead <= 25L * 60 * 60 * 1000);
        assertTrue(dhaka.statusText.getText().toString().contains(dhaka.countdownTimer.prayerName));
        // (?U) makes \d match any Unicode digit, so the hours, two-digit minutes and two-digit
        // seconds pass in either digit set, each followed by the unit words shown.
        assertTrue(dhaka.remainingTimeText.getText().toString().matches("(?U)\\d+ ঘন্টা \\d{2} মিনিট \\d{2} সেকেন্ড"));

        // The Azan notification needs POST_NOTIFICATIONS: the screen asks for it.
        assertEquals(1001, shadowOf(dhaka).getLastRequestedPermission().requestCode);

        // The five Azan alarms are armed and saved, Fajr under request code 1.
        java.util.ArrayList<java.util.HashMap<String, Object>> alarms = unnamed.AlarmScheduler.getSavedAlarms(dhaka);
        // There is one alarm per prayer, and each alarm's zero-padded hour and minute must equal
        // the time shown under its request code.
        assertEquals(5, alarms.size());
        for (java.util.HashMap<String, Object> alarm : alarms) {
            int code = (Integer) alarm.get("requestCode");
            assertEquals(times[code - 1], String.format(java.util.Locale.US, "%02d:%02d", alarm.get("hour"), alarm.get("minute")));
        }

        // Another place gets other times.
        SalatTimeActivity london = open("51.5074", "-0.1278");
        awaitReply(london);
        assertNotEquals(String.join(",", times), String.join(",", shown(london)));
    }

    @Test
    public void outOfRangeDayUnreachableServiceAndOfflineTakeTheirPaths() throws Exception {
        // The service answers with no days: today's entry is out of range.
        backend = HomeTestSupport.backend();
        // The request path's year and month use the JVM default zone here, the same zone as the
        // stored replies below.
        Calendar today = Calendar.getInstance(TimeZone.getDefault());
        // Replaces this month's calendar reply with an empty data array, so today's index is out
        // of range.
        backend.put("/v1/calendar/" + today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1), "{\"data\":[]}");
        System.setProperty("salafi.backend", backend.baseUrl());
        SalatTimeActivity empty = open("23.8103", "90.4125");
        awaitReply(empty);
        // An out-of-range day shows its message and leaves the placeholder "--:--" in the time
        // views.
        assertEquals("আজকের সালাতের সময় পাওয়া যায়নি।", empty.messageText.getText().toString());
        assertEquals("--:--", empty.fajrText.getText().toString());

        // Nothing listens at the service's address.
        backend.stop();
        backend = null;
        SalatTimeActivity unreachable = open("23.8103", "90.4125");
        awaitReply(unreachable);
        assertEquals("ইন্টারনেট সংযোগ বা সার্ভার সমস্যা। কিছুক্ষণ পর আবার চেষ্টা করুন।", unreachable.messageText.getText().toString());

        // Offline, the stored reply gives the day's times.
        JSONObject stored = new JSONObject(PrayerTimesStandIn.calendar(23.8103, 90.4125, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, TimeZone.getDefault(), 1, 1));
        // Stores a reply for this month, so the offline screen can find today's entry.
        RuntimeEnvironment.getApplication().getSharedPreferences("timedata", Context.MODE_PRIVATE).edit()
                .putString("preyertime", stored.toString()).commit();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen takes its offline path and reads the stored reply
        // instead of sending a request.
        shadowOf(cm).setActiveNetworkInfo(null);
        SalatTimeActivity offline = open("23.8103", "90.4125");
        String fajr = stored.getJSONArray("data").getJSONObject(today.get(Calendar.DAY_OF_MONTH) - 1)
                .getJSONObject("timings").getString("Fajr").substring(0, 5);
        // The offline path fills the times during setup, so no awaitReply is needed here.
        assertEquals(fajr, offline.fajrText.getText().toString());

        // Offline in a later month, last month's stored reply gives no times.
        today.add(Calendar.MONTH, -1);
        // A reply stored for the previous month does not match the current month, so the screen
        // shows its no-stored-times message and placeholders.
        RuntimeEnvironment.getApplication().getSharedPreferences("timedata", Context.MODE_PRIVATE).edit()
                .putString("preyertime", PrayerTimesStandIn.calendar(23.8103, 90.4125, today.get(Calendar.YEAR),
                        today.get(Calendar.MONTH) + 1, TimeZone.getDefault(), 1, 1)).commit();
        SalatTimeActivity stale = open("23.8103", "90.4125");
        assertEquals("ইন্টারনেট নেই। আজকের সালাতের সময় সংরক্ষিত নেই।", stale.messageText.getText().toString());
        assertEquals("--:--", stale.fajrText.getText().toString());
    }
}
