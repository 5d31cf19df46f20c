/*
 * Shows one day's prayer times for a place, arms an Azan alarm for each prayer and counts down to
 * the next phase. onCreate works out the place, the zone and the day of the month. It then either
 * enqueues the month request or calls loadStoredTimes, and both paths end in showPrayerTimes. That
 * method fills the time views, starts the countdown and arms the alarms. The zone is chosen once
 * and used for the date label, the day index, the stored-date check and every countdown target, so
 * they all agree. startCountdown needs prayerTimes set first, and it replaces any earlier timer.
 */
package com.zaldafen.salafiapp;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.AppUtils;
import unnamed.BackendSetting;
import unnamed.DialogOrPickerClickListener;
import unnamed.InsetsPaddingListener2;
import unnamed.TaskRunnable2;
import unnamed.AlarmScheduler;

/**
 * The day's prayer times for a place and the countdown to the next phase. The place comes from the
 * extras lat and lng (device fix, manual pick) or, when MainActivity opens it for a manual location
 * without extras, from the stored lat_main and lng_main. A month of timings is asked from the
 * prayer-times service; PrayerTimeCallback stores the reply in timedata/preyertime and hands on
 * data[selectedDay - 1].timings. Offline, the stored reply is read instead.
 */
public class SalatTimeActivity extends AppCompatActivity {

    public static final int START_INDEX = 0;
    public static final int DEFAULT_STATE = 0;

    public SharedPreferences preferences;
    /** Day of the month shown, 1-based: day 1 reads data[0]. */
    public int selectedDay;
    /**
     * Set only after the location check passes, so it stays null when no place is known.
     */
    public String apiUrl;
    public String latitude;
    public String longitude;
    /**
     * The zone every date and time on this screen is computed in.
     */
    public TimeZone zone;
    /**
     * Null until showPrayerTimes runs; startCountdown returns early while it is null.
     */
    public PrayerTimes prayerTimes;
    /**
     * At most one live timer: startCountdown cancels the old one before making a new one, and
     * onDestroy cancels the last.
     */
    public SalatCountdownTimer countdownTimer;

    public TextView currentTimeText;
    public TextView statusText;
    public TextView remainingTimeText;
    public TextView messageText;
    public TextView pageSubtitle;
    public TextView dateText;
    public TextView fajrText;
    public TextView sunriseText;
    public TextView dhuhrText;
    public TextView asrText;
    public TextView maghribText;
    public TextView ishaText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salat_time);
        LinearLayout statusBarLayout = findViewById(R.id.linear_status_bar);
        findViewById(R.id.imageview_page_icon).setTransitionName("Page Open in Icon");
        findViewById(R.id.imageview_btn_close).setOnClickListener(v -> finishAfterTransition());
        MaterialCardView methodCard = findViewById(R.id.cardview_time_method);
        pageSubtitle = findViewById(R.id.textview_page_subtitle);
        currentTimeText = findViewById(R.id.textview_current_time);
        statusText = findViewById(R.id.textview_status);
        remainingTimeText = findViewById(R.id.textview_remaining_time);
        messageText = findViewById(R.id.textview_message);
        dateText = findViewById(R.id.textview_date);
        fajrText = findViewById(R.id.textview_fajr);
        sunriseText = findViewById(R.id.textview_sunrise);
        dhuhrText = findViewById(R.id.textview_dhuhr);
        asrText = findViewById(R.id.textview_asr);
        maghribText = findViewById(R.id.textview_maghrib);
        ishaText = findViewById(R.id.textview_isha);
        statusBarLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener2(1));
        preferences = getSharedPreferences("App Data", Context.MODE_PRIVATE);
        methodCard.setOnClickListener(new DialogOrPickerClickListener(this, 1));

        // True only when TIME_METHOD is exactly "Manual Location"; a missing key defaults to
        // "Location", that is, a device fix.
        boolean manual = "Manual Location".equals(preferences.getString("TIME_METHOD", "Location"));
        // Extras win over the stored lat_main and lng_main; a missing stored value gives "", which
        // the empty check further down catches.
        latitude = getIntent().hasExtra("lat") ? getIntent().getStringExtra("lat") : preferences.getString("lat_main", "");
        longitude = getIntent().hasExtra("lng") ? getIntent().getStringExtra("lng") : preferences.getString("lng_main", "");
        // A manual place carries its own zone; a device fix is in the device's zone.
        zone = manual ? TimeZone.getTimeZone(preferences.getString("timezone", TimeZone.getDefault().getID())) : TimeZone.getDefault();
        // The calendar is in zone, so near midnight the day can differ from the device's own date,
        // and selectedDay follows zone.
        Calendar today = Calendar.getInstance(zone);
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH);
        dateFormat.setTimeZone(zone);
        dateText.setText(dateFormat.format(today.getTime()));
        // Manual mode shows the stored place name; a device fix shows the raw "lat, lng" pair.
        pageSubtitle.setText(manual ? preferences.getString("place_name", "") : latitude + ", " + longitude);

        // POST_NOTIFICATIONS (API 33+) is needed for the Azan notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Posting defers the permission request until onCreate has returned.
            new Handler(Looper.getMainLooper()).post(new TaskRunnable2(new SalatPermissionRequester(this), 7));
        }

        // Checked before the URL is built, so no request is ever made without both coordinates.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            showMessage("লোকেশন পাওয়া যায়নি। লোকেশন দিয়ে আবার চেষ্টা করুন।");
            return;
        }
        // The calendar of the month: one entry of timings per day.
        apiUrl = "https://api.aladhan.com/v1/calendar/" + today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1)
                + "?latitude=" + latitude + "&longitude=" + longitude + "&method=1&school=1&timezonestring=" + zone.getID();
        // The URL adds 1 to Calendar.MONTH because Calendar counts months from 0. Online, the call
        // is enqueued through BackendSetting.apply, and OkHttp delivers the reply to
        // PrayerTimeCallback off the main thread. Offline, the stored reply is read at once.
        if (AppUtils.isNetworkConnected(getApplicationContext())) {
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(BackendSetting.apply(apiUrl));
            requestBuilder.get();
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PrayerTimeCallback(this));
        } else {
            loadStoredTimes();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticking so it no longer updates the views of a destroyed screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /** Offline: the last reply PrayerTimeCallback stored. */
    public final void loadStoredTimes() {
        // An empty value means no reply has ever been stored.
        String stored = getSharedPreferences("timedata", Context.MODE_PRIVATE).getString("preyertime", "");
        if (stored.isEmpty()) {
            showMessage("ইন্টারনেট নেই। ইন্টারনেট সংযোগ দিয়ে আবার চেষ্টা করুন।");
            return;
        }
        try {
            JSONArray days = new JSONObject(stored).getJSONArray("data");
            // For example, selectedDay 31 against a stored month of 30 entries is refused here
            // instead of failing inside getJSONObject.
            if (selectedDay <= 0 || selectedDay > days.length()) {
                showMessage("ইন্টারনেট নেই। আজকের সালাতের সময় সংরক্ষিত নেই।");
                return;
            }
            // selectedDay is 1-based and the array is 0-based.
            JSONObject day = days.getJSONObject(selectedDay - 1);
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            dayFormat.setTimeZone(zone);
            // The entry's gregorian date must equal today's date in zone as "dd-MM-yyyy". A reply
            // stored in another month still has an entry at the same index, but its date differs,
            // so it is not shown as today's.
            if (!dayFormat.format(Calendar.getInstance(zone).getTime()).equals(day.getJSONObject("date").getJSONObject("gregorian").getString("date"))) {
                showMessage("ইন্টারনেট নেই। আজকের সালাতের সময় সংরক্ষিত নেই।");
                return;
            }
            showPrayerTimes(parseTimings(day.getJSONObject("timings")));
        } catch (JSONException e) {
            // Any missing key or malformed stored JSON ends here, including one thrown from
            // parseTimings.
            showMessage("ইন্টারনেট নেই। সংরক্ষিত সালাতের সময় পড়া যায়নি।");
        }
    }

    /** One day's timings; values are "HH:mm" with an optional zone note, e.g. "04:12 (+06)". */
    public final PrayerTimes parseTimings(JSONObject timings) throws JSONException {
        // Sunset falls back to Maghrib's value when absent, and Midnight falls back to "", which
        // makes ISHA_END count to the next Fajr. Any other missing key throws JSONException to the
        // caller.
        return new PrayerTimes(timings.getString("Fajr"), timings.getString("Sunrise"), timings.getString("Dhuhr"),
                timings.getString("Asr"), timings.optString("Sunset", timings.getString("Maghrib")), timings.getString("Maghrib"),
                timings.getString("Isha"), timings.optString("Midnight", ""));
    }

    public final void showPrayerTimes(PrayerTimes times) {
        // Must be stored before startCountdown, which reads prayerTimes and does nothing while it
        // is null.
        prayerTimes = times;
        messageText.setVisibility(View.GONE);
        fajrText.setText(times.fajr);
        sunriseText.setText(times.sunrise);
        dhuhrText.setText(times.dhuhr);
        asrText.setText(times.asr);
        maghribText.setText(times.maghrib);
        ishaText.setText(times.isha);
        startCountdown();
        armAzanAlarms(times);
    }

    /** Arms the daily Azan of each prayer; request code 1 is Fajr, whose Azan differs. */
    public final void armAzanAlarms(PrayerTimes times) {
        // Only the five prayer starts get an alarm; sunrise, sunset and midnight get none.
        String[] starts = {times.fajr, times.dhuhr, times.asr, times.maghrib, times.isha};
        for (int i = 0; i < starts.length; i++) {
            // The values are already cleaned, so "04:12 (+06)" arrives as "04:12" and splits into
            // "04" and "12".
            String[] hm = starts[i].split(":");
            // A value without a colon is skipped instead of being parsed.
            if (hm.length < 2) continue;
            // i * 2 maps 0 to 4 onto the even ordinals FAJR_START, DHUHR_START, ASR_START,
            // MAGHRIB_START and ISHA_START.
            String name = PrayerPhase.Type.values()[i * 2].prayerName;
            // Request codes 1 to 5 give one code per prayer, so opening the screen again replaces
            // each alarm instead of adding one. fromBoot is false, so the alarm is saved for
            // re-arming after a reboot.
            AlarmScheduler.scheduleAlarm(this, Integer.parseInt(hm[0].trim()), Integer.parseInt(hm[1].trim()),
                    name, name + " ওয়াক্ত শুরু", true, i + 1, false);
        }
    }

    public final void showMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
    }

    /** Counts down to the first phase whose moment is still ahead. */
    public final void startCountdown() {
        // Cancelled first so that two timers never tick at once, even when the method returns
        // early below.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (prayerTimes == null || isFinishing() || isDestroyed()) {
            return;
        }
        Calendar now = Calendar.getInstance(zone);
        long nowMillis = now.getTimeInMillis();
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
        timeFormat.setTimeZone(zone);
        // Phases are tried in declaration order, which follows the day, and the first one ahead
        // wins. DHUHR_END and ASR_START share Asr's time, and MAGHRIB_END and ISHA_START share
        // Isha's. So ASR_START and ISHA_START are never chosen: the end phase before them is ahead
        // whenever they are. NEXT_FAJR is on the next day, so the loop finds a phase.
        for (PrayerPhase.Type type : PrayerPhase.Type.values()) {
            long target = prayerTimes.millis(type, now);
            if (target > nowMillis) {
                // Odd ordinals are ends; for example FAJR_END has ordinal 1 and gets the "ends in"
                // message.
                String messageFormat = type.ordinal() % 2 == 1 ? "%s ওয়াক্ত শেষ হতে বাকি" : "%s ওয়াক্ত শুরু হতে বাকি";
                // The length is the gap plus 1000 ms; for example, with now at 05:00:00 and a
                // target of 05:10:00, the timer runs 601,000 ms.
                countdownTimer = new SalatCountdownTimer(this, target - nowMillis + 1000, zone, target, timeFormat, messageFormat, type.prayerName, new PrayerPhase(type));
                countdownTimer.start();
                return;
            }
        }
    }

    public static final class PrayerTimes {
        public final String fajr;
        public final String sunrise;
        public final String dhuhr;
        public final String asr;
        public final String sunset;
        public final String maghrib;
        public final String isha;
        public final String midnight;

        public PrayerTimes(String fajr, String sunrise, String dhuhr, String asr, String sunset, String maghrib, String isha, String midnight) {
            this.fajr = clean(fajr);
            this.sunrise = clean(sunrise);
            this.dhuhr = clean(dhuhr);
            this.asr = clean(asr);
            this.sunset = clean(sunset);
            this.maghrib = clean(maghrib);
            this.isha = clean(isha);
            this.midnight = clean(midnight);
        }

        /**
         * Cuts at the first space, otherwise trims: "04:12 (+06)" gives "04:12", and "04:12" is
         * returned unchanged.
         */
        static String clean(String time) {
            int space = time.indexOf(' ');
            return space < 0 ? time.trim() : time.substring(0, space);
        }

        /** The moment a phase counts down to, on the day of now (the next day for NEXT_FAJR). */
        public final long millis(PrayerPhase.Type type, Calendar now) {
            switch (type) {
                case FAJR_START:
                    return at(fajr, now, 0);
                case FAJR_END:
                    return at(sunrise, now, 0);
                case DHUHR_START:
                    return at(dhuhr, now, 0);
                // Dhuhr's time ends when Asr's begins, so both phases count to asr.
                case DHUHR_END:
                case ASR_START:
                    return at(asr, now, 0);
                case ASR_END:
                    return at(sunset, now, 0);
                case MAGHRIB_START:
                    return at(maghrib, now, 0);
                // Maghrib's time ends when Isha's begins, so both phases count to isha.
                case MAGHRIB_END:
                case ISHA_START:
                    return at(isha, now, 0);
                case ISHA_END:
                    // Isha lasts until midnight, which may fall after 00:00; without it, until Fajr.
                    if (midnight.isEmpty()) {
                        return at(fajr, now, 1);
                    }
                    long end = at(midnight, now, 0);
                    // For example, with Isha at 19:30 and Midnight at "00:05", today's 00:05 is
                    // before today's 19:30, so the next day's 00:05 is used.
                    return end < at(isha, now, 0) ? at(midnight, now, 1) : end;
                default:
                    // Only NEXT_FAJR reaches here: tomorrow's Fajr.
                    return at(fajr, now, 1);
            }
        }

        static long at(String time, Calendar now, int dayOffset) {
            String[] parts = time.split(":");
            // Cloned so the caller's now is left as it is; startCountdown reuses one now for every
            // phase.
            Calendar c = (Calendar) now.clone();
            // The day shift is applied before the clock fields are set, all in now's zone; for
            // example, at("05:10", now, 1) is tomorrow at 05:10:00.000.
            c.add(Calendar.DAY_OF_MONTH, dayOffset);
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            c.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        }
    }

    /**
     * The phase being counted down. Odd ordinals count to the end of a prayer's time, even ones to
     * the start of one (SalatCountdownTimer.onFinish picks its message by ordinal).
     */
    public static final class PrayerPhase {
        /**
         * The phase this countdown targets; the timer reads it when it finishes.
         */
        public final Type type;

        public PrayerPhase(Type type) {
            this.type = type;
        }

        /**
         * The order and the even/odd pattern are relied on: startCountdown walks them in order,
         * and armAzanAlarms takes the even ones as starts. prayerName feeds the countdown messages
         * and the alarm titles.
         */
        public enum Type {
            FAJR_START("ফজর"),
            FAJR_END("ফজর"),
            DHUHR_START("যোহর"),
            DHUHR_END("যোহর"),
            ASR_START("আসর"),
            ASR_END("আসর"),
            MAGHRIB_START("মাগরিব"),
            MAGHRIB_END("মাগরিব"),
            ISHA_START("এশা"),
            ISHA_END("এশা"),
            NEXT_FAJR("ফজর");

            public final String prayerName;

            Type(String prayerName) {
                this.prayerName = prayerName;
            }
        }
    }

    /** The screen whose POST_NOTIFICATIONS request TaskRunnable2's case 7 makes (request code 1001). */
    public static final class SalatPermissionRequester {
        public final SalatTimeActivity activity;

        public SalatPermissionRequester(SalatTimeActivity activity) {
            this.activity = activity;
        }
    }
}
