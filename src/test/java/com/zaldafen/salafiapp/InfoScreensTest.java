package com.zaldafen.salafiapp;

import static com.zaldafen.salafiapp.HomeTestSupport.APP_INFO;
import static com.zaldafen.salafiapp.HomeTestSupport.DONATE;
import static com.zaldafen.salafiapp.HomeTestSupport.NOTICES;
import static com.zaldafen.salafiapp.HomeTestSupport.SOCIAL;
import static com.zaldafen.salafiapp.HomeTestSupport.backend;
import static com.zaldafen.salafiapp.HomeTestSupport.cache;
import static com.zaldafen.salafiapp.HomeTestSupport.cached;
import static com.zaldafen.salafiapp.HomeTestSupport.offline;
import static com.zaldafen.salafiapp.HomeTestSupport.path;
import static com.zaldafen.salafiapp.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import unnamed.BackendStandIn;

/** About, social links, donate and the notification list, each opened as its home card opens it. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    private BackendStandIn backend;

    @After
    public void tearDown() {
        HomeTestSupport.stop(backend);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Creates and binds one row through the screen's own adapter. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheServedInfoAndItsNoticeAndOpensTheSocialScreen() throws Exception {
        backend = backend(APP_INFO, "{\"appWebsite\":\"https://example.org\",\"email\":\"team@example.org\","
                + "\"appHelpLink\":\"https://example.org/help\",\"appLicencesLink\":\"https://example.org/licences\"}");
        cache("LOOPING_SLIDER", "[{\"kothay\":\"SALAFI HOME\",\"notice\":\"Home only\",\"imageLink\":\"\",\"mNoticeTitle\":\"\",\"mNoticeText\":\"\",\"mNoticeLink\":\"\",\"mNoticeButton\":\"\"},"
                + "{\"kothay\":\"APP INFO : 4\",\"notice\":\"About notice\",\"imageLink\":\"\",\"mNoticeTitle\":\"\",\"mNoticeText\":\"Read me\",\"mNoticeLink\":\"\",\"mNoticeButton\":\"\"}]");
        InfoScreenActivity about = open(InfoScreenActivity.class);
        waitUntil(() -> about.webText.getText().toString().contains("example.org") && about.sliderText.length() > 0);

        assertEquals("🌐 ওয়েবসাইট: example.org", about.webText.getText().toString());
        assertEquals("✉️ মেইল: team@example.org", about.emailText.getText().toString());
        assertTrue(about.licencesText.getText().toString().endsWith("\nexample.org/licences"));
        assertEquals("Version: 1.3 (4)", about.versionText.getText().toString());
        assertTrue(about.prefs.getString("APP_INFO_PHP", "").contains("team@example.org"));
        assertEquals("About notice", about.sliderText.getText().toString());
        assertEquals("Read me", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        about.openSocialCard.performClick();
        assertEquals(SocialInfoActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutKeepsNoErrorReplyAndOfflineShowsTheCachedOne() throws Exception {
        backend = backend(APP_INFO, "{\"error\":\"maintenance\",\"appWebsite\":\"https://error.example\"}");
        InfoScreenActivity online = open(InfoScreenActivity.class);
        waitUntil(() -> online.webText.getText().toString().contains("error.example"));
        assertFalse(online.prefs.contains("APP_INFO_PHP"));

        online.prefs.edit().putString("APP_INFO_PHP", "{\"appWebsite\":\"https://cached.example\"}").commit();
        offline();
        assertEquals("🌐 ওয়েবসাইট: cached.example", open(InfoScreenActivity.class).webText.getText().toString());
    }

    @Test
    public void socialListsTheServedLinksOpensOneAndKeepsThemForOffline() throws Exception {
        backend = backend(SOCIAL, "[{\"title\":\"Facebook\",\"info\":\"Our page\",\"icon\":\"\",\"link\":\"https://facebook.example/page\"},"
                + "{\"title\":\"YouTube\",\"info\":\"Our channel\",\"icon\":\"\",\"link\":\"https://youtube.example/channel\"}]");
        SocialInfoActivity social = open(SocialInfoActivity.class);
        waitUntil(() -> social.recyclerViewSocial.getAdapter() != null && cached("SOCIAL_LINK_LIST").exists());

        assertEquals(View.VISIBLE, social.recyclerViewSocial.getVisibility());
        assertEquals(2, social.recyclerViewSocial.getAdapter().getItemCount());
        View youtube = row(social.recyclerViewSocial, 1);
        assertEquals("YouTube", text(youtube, R.id.textview_text));
        assertEquals("Our channel", text(youtube, R.id.textview_info));
        youtube.findViewById(R.id.cardview_bg).performClick();
        Intent view = shadowOf(social).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://youtube.example/channel", view.getDataString());

        offline();
        SocialInfoActivity again = open(SocialInfoActivity.class);
        waitUntil(() -> again.recyclerViewSocial.getAdapter() != null);
        assertEquals("Facebook", text(row(again.recyclerViewSocial, 0), R.id.textview_text));
    }

    @Test
    public void socialOfflineWithoutACopySaysSoAndHelpOpensTheHelpLink() {
        offline();
        RuntimeEnvironment.getApplication().getSharedPreferences("App Data", Context.MODE_PRIVATE)
                .edit().putString("appHelpLink", "https://example.org/help").commit();
        SocialInfoActivity social = open(SocialInfoActivity.class);
        assertEquals(View.GONE, social.progressLoadingSocial.getVisibility());
        assertTrue(social.textViewLoadingSocial.getText().toString().startsWith("কোন সোশ্যাল মিডিয়ার লিঙ্ক"));

        social.helpButton.performClick();
        assertEquals("https://example.org/help", shadowOf(social).getNextStartedActivity().getDataString());
    }

    @Test
    public void donateShowsTheServedTextAndItsDialogCopiesTheBankDetails() throws Exception {
        backend = backend(DONATE, "{\"text\":\"Support the app\",\"miniText\":\"Tap a card to copy\",\"mobileBankTitle\":\"Mobile\","
                + "\"mobileBankInfo\":\"\",\"bankTitle\":\"Bank\",\"bankInfo\":\"AC 0123 4567\"}");
        SadkaZariyahActivity donate = open(SadkaZariyahActivity.class);
        waitUntil(() -> donate.donationTextView.getText().toString().equals("Support the app"));

        donate.donateButtonCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Tap a card to copy", text(dialog.findViewById(android.R.id.content), R.id.textview_miniText));
        dialog.findViewById(R.id.cardview_bank).performClick();
        ClipboardManager clipboard = (ClipboardManager) donate.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AC 0123 4567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A method without details is dimmed and copies nothing.
        assertEquals(0.5f, dialog.findViewById(R.id.cardview_mobile_bank).getAlpha(), 0f);
        assertFalse(dialog.findViewById(R.id.cardview_mobile_bank).hasOnClickListeners());

        // A reply that is no JSON object keeps the stored info.
        backend.put(path(DONATE), "\"<html>\"");
        SadkaZariyahActivity bad = open(SadkaZariyahActivity.class);
        Object stored = bad.donateInfo;
        waitUntil(() -> bad.donateInfo != stored);
        assertEquals("Support the app", bad.donationTextView.getText().toString());

        offline();
        assertEquals("Support the app", open(SadkaZariyahActivity.class).donationTextView.getText().toString());
    }

    @Test
    public void notificationListIsDownloadedOnTheFirstVisitAndShowsEachNotice() throws Exception {
        backend = backend(NOTICES, "[{\"title\":\"Eid\",\"text\":\"Eid Mubarak\"},{\"title\":\"Books\",\"text\":\"New books added\"}]");
        NotificationActivity notices = open(NotificationActivity.class);
        waitUntil(() -> notices.notificationList.getAdapter() != null);

        assertTrue(cached("NOTIFICATION_LIST").exists());
        assertEquals(View.VISIBLE, notices.notificationList.getVisibility());
        assertEquals(View.GONE, notices.loadingLayout.getVisibility());
        assertEquals(2, notices.notificationList.getAdapter().getItemCount());
        assertEquals("🔔 Books\n\nNew books added", text(row(notices.notificationList, 1), R.id.textview_question_text));
    }

    @Test
    public void notificationListOfflineWithoutAFileSaysThereIsNoInternet() {
        offline();
        NotificationActivity notices = open(NotificationActivity.class);
        assertEquals(View.GONE, notices.progressIndicator.getVisibility());
        assertTrue(notices.loadingText.getText().toString().endsWith("ইন্টারনেট নেই"));
    }

    @Test
    public void anUncaughtExceptionOpensTheErrorScreenWhichRestartsTheAppAndSendsAReport() {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("broken page"));
        Intent error = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErrorScreenActivity.class.getName(), error.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        ErrorScreenActivity screen = Robolectric.buildActivity(ErrorScreenActivity.class, error).setup().get();
        assertTrue(screen.errorInfoText.getText().toString().startsWith("java.lang.IllegalStateException: broken page"));
        screen.sendReportButton.performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("broken page"));

        screen.refreshButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
