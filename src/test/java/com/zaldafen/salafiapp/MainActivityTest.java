package com.zaldafen.salafiapp;

import static com.zaldafen.salafiapp.HomeTestSupport.APP_INFO;
import static com.zaldafen.salafiapp.HomeTestSupport.CONTENT_CODES;
import static com.zaldafen.salafiapp.HomeTestSupport.NOTICES;
import static com.zaldafen.salafiapp.HomeTestSupport.SLIDER;
import static com.zaldafen.salafiapp.HomeTestSupport.TIME_OFFSETS;
import static com.zaldafen.salafiapp.HomeTestSupport.backend;
import static com.zaldafen.salafiapp.HomeTestSupport.cache;
import static com.zaldafen.salafiapp.HomeTestSupport.cached;
import static com.zaldafen.salafiapp.HomeTestSupport.database;
import static com.zaldafen.salafiapp.HomeTestSupport.offline;
import static com.zaldafen.salafiapp.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import unnamed.BackendStandIn;
import unnamed.BengaliCalendar;
import unnamed.BengaliCalendar2;

/** The home screen, started as the launcher starts it, with the backend and database stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String NOTICE = "\"imageLink\":\"\",\"mNoticeTitle\":\"\",\"mNoticeText\":\"\",\"mNoticeLink\":\"\",\"mNoticeButton\":\"\"";
    private final List<MainActivity> started = new ArrayList<>();
    private BackendStandIn backend;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        for (MainActivity home : started) home.timer.cancel();
        HomeTestSupport.stop(backend);
    }

    private MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity home = controller.get();
        started.add(home);
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The update prompt, if one is showing. */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_update_details) != null) return dialog;
        }
        return null;
    }

    @Test
    public void homeShowsTheClockAndTodaysDatesShiftedByTheServedOffsets() throws Exception {
        backend = backend(TIME_OFFSETS, "{\"arbiDate\":1,\"englishDate\":-2,\"banglaDate\":3}");
        MainActivity home = launch();
        String english = BengaliCalendar.formatBanglaDate(-2);
        waitUntil(() -> english.equals(home.dateEnglish.getText().toString()));

        assertEquals(english, home.dateEnglish.getText().toString());
        assertEquals(BengaliCalendar.formatIslamicDate(1, TimeZone.getDefault().getID(), ""), home.dateArabic.getText().toString());
        assertEquals(BengaliCalendar2.formatBengaliDate(3) + " (" + BengaliCalendar.currentSeason() + ") ", home.dateBnWithSession.getText().toString());
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(BengaliCalendar.weekdayNames[day] + ", " + BengaliCalendar.arabicWeekdayNames[day], home.weekArBn.getText().toString());
        assertTrue(home.timeOnly.getText().toString().matches("\\d{1,2}:\\d{2}:\\d{1,2}"));
        assertTrue(home.timeInfo.getText().toString().matches("[AP]M - .+"));
    }

    @Test
    public void theHourAfterFourInTheAfternoonIsStillNoon() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        int offset = Math.floorMod(16 - LocalTime.now(ZoneOffset.UTC).getHour(), 24);
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 12 ? offset - 24 : offset)));
        try {
            MainActivity home = launch();
            waitUntil(() -> home.timeInfo.getText().toString().contains(" - "));
            assertEquals("PM - দুপুর", home.timeInfo.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void sliderShowsTheHomeNoticesAndANoticeWithTextOpensItsDialog() throws Exception {
        backend = backend(SLIDER, "[{\"kothay\":\"VIDEO LIST\",\"notice\":\"Videos only\"," + NOTICE + "},"
                + "{\"kothay\":\"SALAFI HOME\",\"notice\":\"Welcome home\",\"imageLink\":\"\",\"mNoticeTitle\":\"Eid\","
                + "\"mNoticeText\":\"Eid Mubarak\",\"mNoticeLink\":\"https://example.org/eid\",\"mNoticeButton\":\"\"}]");
        MainActivity home = launch();
        waitUntil(() -> home.sliderText.getText().toString().equals("Welcome home"));

        assertEquals("Welcome home", home.sliderText.getText().toString());
        assertTrue(cached("LOOPING_SLIDER").exists());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Eid Mubarak", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/eid", link.getDataString());
    }

    @Test
    public void badgeCountsUnreadNotificationsAndOpeningTheListClearsIt() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("App Data", Context.MODE_PRIVATE)
                .edit().putInt("SHOWED_NOTIFICATION_COUNT", 1).commit();
        backend = backend(NOTICES, "[{\"title\":\"a\",\"text\":\"1\"},{\"title\":\"b\",\"text\":\"2\"},{\"title\":\"c\",\"text\":\"3\"}]");
        MainActivity home = launch();
        waitUntil(() -> home.notificationCount.getText().toString().equals("2"));
        assertEquals("2", home.notificationCount.getText().toString());

        home.cardNotification.performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", home.notificationCount.getText().toString());
        assertEquals(3, home.prefs.getInt("SHOWED_NOTIFICATION_COUNT", 0));
    }

    @Test
    public void offlineTheSliderAndBadgeComeFromTheSavedFiles() throws Exception {
        cache("LOOPING_SLIDER", "[{\"kothay\":\"SALAFI HOME\",\"notice\":\"Saved notice\"," + NOTICE + "}]");
        cache("NOTIFICATION_LIST", "[{\"title\":\"a\",\"text\":\"1\"},{\"title\":\"b\",\"text\":\"2\"}]");
        offline();
        MainActivity home = launch();
        waitUntil(() -> home.sliderText.getText().toString().equals("Saved notice") && home.notificationCount.getText().toString().equals("2"));
        assertEquals("Saved notice", home.sliderText.getText().toString());
        assertEquals("2", home.notificationCount.getText().toString());
    }

    @Test
    public void anAppUpdateRecordWithAHigherVersionPromptsAndALowerOneDoesNot() throws Exception {
        backend = backend();
        database("{\"salafi_app\":{\"App Update\":{\"versionCode\":\"4\",\"updateMessage\":\"Same version\",\"updateUrl\":\"\",\"forceUpdate\":\"0\"}}}");
        launch();
        waitUntil(() -> false);
        assertNull(updateDialog());

        database("{\"salafi_app\":{\"App Update\":{\"versionCode\":\"5\",\"updateMessage\":\"Version 5 is out\",\"updateUrl\":\"\",\"forceUpdate\":\"1\"}}}");
        launch();
        waitUntil(() -> updateDialog() != null);
        Dialog prompt = updateDialog();
        assertNotNull(prompt);
        assertEquals("Version 5 is out", text(prompt.getWindow().getDecorView(), R.id.tv_update_details));
        // forceUpdate 1: the update can't be put off.
        assertEquals(View.GONE, prompt.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.tv_force_update_warning).getVisibility());

        // Once the record is gone from the database, the stored one goes too (no prompt at the next start).
        database("{\"salafi_app\":{}}");
        MainActivity home = launch();
        waitUntil(() -> !home.prefs.contains("versionCode"));
        assertFalse(home.prefs.contains("versionCode"));
    }

    @Test
    public void appInfoAndContentCodesAreStoredAndAHigherAppUpdateCodePrompts() throws Exception {
        backend = backend(APP_INFO, "{\"appUpdateCode\":\"5\",\"appUpdateText\":\"Version 5 from the backend\",\"appUpdateCancelable\":\"1\",\"email\":\"team@example.org\"}",
                CONTENT_CODES, "{\"video\":\"7\",\"masala\":\"3\",\"books\":\"2\"}");
        MainActivity home = launch();
        waitUntil(() -> updateDialog() != null && home.prefs.getInt("books_update_code", 0) == 2);

        Dialog prompt = updateDialog();
        assertEquals("Version 5 from the backend", text(prompt.getWindow().getDecorView(), R.id.tv_update_details));
        // appUpdateCancelable 1: the update can be put off.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals("team@example.org", home.prefs.getString("email", ""));
        assertEquals(7, home.prefs.getInt("video_update_code", 0));
        assertEquals(3, home.prefs.getInt("masala_update_code", 0));
    }

    @Test
    public void theUpdateDownloadWritesTheApkAndInstallFiresTheInstallIntent() throws Exception {
        byte[] apk = new byte[50000];
        Path file = Files.createTempFile("update", ".apk");
        Files.write(file, apk);
        backend = backend();
        backend.put("/downloads/salafi.apk", "{\"file\":\"" + file.toAbsolutePath() + "\"}");
        database("{\"salafi_app\":{\"App Update\":{\"versionCode\":5,\"updateMessage\":\"\",\"updateUrl\":\"https://example.org/downloads/salafi.apk\",\"forceUpdate\":0}}}");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity home = launch();
        waitUntil(() -> updateDialog() != null);
        Dialog prompt = updateDialog();

        prompt.findViewById(R.id.btn_download).performClick();
        waitUntil(() -> prompt.findViewById(R.id.layout_install_steps).getVisibility() == View.VISIBLE);
        File saved = new File(home.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertEquals(apk.length, saved.length());
        assertEquals("100%", text(prompt.getWindow().getDecorView(), R.id.tv_percentage));

        prompt.findViewById(R.id.btn_install).performClick();
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zaldafen.salafiapp.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void everyHomeCardStartsItsScreen() throws Exception {
        backend = backend();
        RuntimeEnvironment.getApplication().getSharedPreferences("App Data", Context.MODE_PRIVATE).edit()
                .putString("TIME_METHOD", "Manual Location").putString("lat_main", "23.81").putString("lng_main", "90.41")
                .putString("appLink", "https://example.org/app").commit();
        MainActivity home = launch();
        Object[][] cards = {
                {R.id.cardview_quran, QuranActivity.class}, {R.id.cardview_salatTime, SalatTimeActivity.class},
                {R.id.cardview_hadith, HadithActivity.class}, {R.id.cardview_dua, PrayDuaListActivity.class},
                {R.id.cardview_books, BookListActivity.class}, {R.id.cardview_videos, VideoListActivity.class},
                {R.id.cardview_salafi_madrasah, SalafiMadrasahActivity.class}, {R.id.cardview_masala, MasalaListActivity.class},
                {R.id.cardview_sadka, SadkaZariyahActivity.class}, {R.id.cardview_qibla_compass, QiblaCompassActivity.class},
                {R.id.cardview_makka_madina_live, MeccaMadinaLiveActivity.class}, {R.id.cardview_info, InfoScreenActivity.class},
                {R.id.cardview_social_contact, SocialInfoActivity.class}, {R.id.cardview_notification, NotificationActivity.class},
        };
        for (Object[] card : cards) {
            home.findViewById((Integer) card[0]).performClick();
            assertEquals(((Class<?>) card[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        home.cardNearbyMosjid.performClick();
        assertEquals("geo:0,0?q=Mosque", shadowOf(home).getNextStartedActivity().getDataString());
        home.cardShareApp.performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://example.org/app"));

        // Refresh builds the home screen again.
        home.cardRefreshOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started.add(controller.get());
        assertTrue(home.isDestroyed());
        assertNotSame(home, controller.get());
    }
}
