/*
 * Runs QuranAudioService inside the test and binds the reader's MediaController to its session,
 * then checks the queue that its ExoPlayer builds. Robolectric captures the intents the activity
 * starts, and deliver() hands them to onStartCommand in order. Each UI action therefore needs a
 * deliver() call before service.player is inspected. The salafi.backend property fixes the base of
 * remote verse URIs. The default locale is reset after each test because one test changes it.
 */
package com.zaldafen.salafiapp;

import static com.zaldafen.salafiapp.QuranFixtures.layOut;
import static com.zaldafen.salafiapp.QuranFixtures.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSessionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class QuranAudioServiceTest {
    /**
     * The reciter used when none is picked. It prefixes downloaded file names and is expected as
     * the queued items' artist.
     */
    static final String RECITER = "\u0987\u09af\u09bc\u09be\u09b8\u09bf\u09b0 \u0986\u09a6-\u09a6\u09c1\u09b8\u09be\u09b0\u09c0";
    /**
     * Remote verse URIs are expected to begin with this base. The tests only read the queued URIs.
     */
    static final String BACKEND = "http://127.0.0.1:9";

    ServiceController<QuranAudioService> controller;
    QuranAudioService service;

    /** The service runs in the test; the reader's MediaController binds to its session. */
    @Before
    public void startService() {
        // The property is set before the service is created and is cleared again in stopService.
        System.setProperty("salafi.backend", BACKEND);
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildService(QuranAudioService.class).create();
        service = controller.get();
        // Binding with the session service action returns the session's binder. Registering it for
        // the service's component makes the activity's bind connect to this same instance.
        IBinder binder = service.onBind(new Intent(MediaSessionService.SERVICE_INTERFACE));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, QuranAudioService.class), binder);
    }

    @After
    public void stopService() {
        controller.destroy();
        System.clearProperty("salafi.backend");
        Locale.setDefault(Locale.US);
    }

    /** Hands the intents started since the last call to the service, in order, as the system would. */
    ExoPlayer deliver() {
        Intent sent;
        // The loop drains every started intent, idling after each so its posted work finishes
        // before the next one runs.
        while ((sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.onStartCommand(sent, 0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return service.player;
    }

    static String uri(ExoPlayer player, int index) {
        MediaItem item = player.getMediaItemAt(index);
        return item.localConfiguration.uri.toString();
    }

    @Test
    public void playAllQueuesTheSuraTakingDownloadedVersesFirst() throws Exception {
        QuranActivity activity = QuranActivityTest.open();
        QuranFixtures.load(activity, 6);
        // A saved file for verse 2:2 makes that queue item play from disk instead of the backend.
        File local = new File(activity.getFilesDir(), RECITER + " - QURAN 2:2");
        Files.write(local.toPath(), new byte[] {1, 2, 3});
        String flagReciter = "\u0986\u09ac\u09a6\u09c1\u09b2 \u09ac\u09be\u09b8\u09bf\u09a4 '\u0986\u09ac\u09cd\u09a6 \u0989\u09b8-\u09b8\u09be\u09ae\u09be\u09a6";
        // Marks sura 2 complete under this key before the sura is opened.
        activity.appPreferences.edit().putBoolean(flagReciter + "2DownloadComplete", true).commit();
        activity.surahRecycler.setAdapter(activity.new SurahListAdapter(activity.suras));
        layOut(activity.surahRecycler);
        row(activity.surahRecycler, 1).performClick();
        QuranFixtures.waitFor(() -> activity.surahVerses.size() == 3);

        activity.allAyatPlayButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExoPlayer player = deliver();

        // Verse 0 up to the sura's last verse.
        assertEquals(4, player.getMediaItemCount());
        assertEquals(BACKEND + "/data/Yasser_Ad-Dussary_128kbps/002000.mp3", uri(player, 0));
        assertEquals(Uri.fromFile(local).toString(), uri(player, 2));
        assertEquals(BACKEND + "/data/Yasser_Ad-Dussary_128kbps/002003.mp3", uri(player, 3));
        assertEquals("QURAN 2:2", player.getMediaItemAt(2).mediaMetadata.title.toString());
        assertEquals(RECITER, player.getMediaItemAt(2).mediaMetadata.artist.toString());
        assertTrue(player.getPlayWhenReady());
        // The reader's controller follows the player: the audio bar names the current verse.
        assertNotNull(activity.mediaController);
        // The controller reports the first queued item, so the audio bar names verse 2:0.
        assertEquals("QURAN 2:0", activity.audioFileNameText.getText().toString());
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("quran_audio_channel"));
    }

    @Test
    public void reciterPickedInTheSettingsRecitesTheNextVerse() throws Exception {
        QuranActivity activity = QuranActivityTest.openSura(0);
        activity.quranSettingsButton.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        QuranSettingsActivity screen = Robolectric.buildActivity(QuranSettingsActivity.class, settings).setup().get();
        screen.audioManageCard.performClick();
        // The reciter dialog lists four reciters, and pick(2) chooses the third.
        assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        QuranSettingsActivityTest.pick(2);

        // A Bengali device writes its own digits by default; the file name keeps ASCII ones.
        Locale.setDefault(new Locale("bn", "BD"));
        row(activity.quranViewRecycler, 1).findViewById(R.id.imageview_btn_audio).performClick();
        ExoPlayer player = deliver();
        assertEquals(BACKEND + "/data/Alafasy_128kbps/001002.mp3", uri(player, 0));
        assertEquals(screen.prefs.getString("TELAWATKARI_NAME", ""), player.getMediaItemAt(0).mediaMetadata.artist.toString());
    }

    @Test
    public void audioBarSkipsAndStopsAndAVerseButtonPlaysThatVerseAfterStop() throws Exception {
        QuranActivity activity = QuranActivityTest.openSura(0);
        // Queues three items for sura 1, which the skip buttons then move through by index.
        activity.startAudioPlayback(1, 1, 3, true);
        deliver();
        assertEquals(3, service.player.getMediaItemCount());

        activity.audioSkipButton.performClick();
        deliver();
        assertEquals(1, service.player.getCurrentMediaItemIndex());
        activity.audioSkipPrevButton.performClick();
        deliver();
        assertEquals(0, service.player.getCurrentMediaItemIndex());

        // The layout is made visible first so that the close button can be seen hiding it.
        activity.audioLayout.setVisibility(View.VISIBLE);
        activity.audioCloseButton.performClick();
        deliver();
        assertEquals(View.GONE, activity.audioLayout.getVisibility());
        // Closing empties the queue and clears playWhenReady, but the service instance stays the
        // same.
        assertEquals(0, service.player.getMediaItemCount());
        assertFalse(service.player.getPlayWhenReady());

        // The reader's controller keeps the service alive, so the same instance plays next: a
        // verse's play button queues that verse only.
        row(activity.quranViewRecycler, 1).findViewById(R.id.imageview_btn_audio).performClick();
        deliver();
        assertEquals(1, service.player.getMediaItemCount());
        assertEquals("QURAN 1:2", service.player.getMediaItemAt(0).mediaMetadata.title.toString());
        assertTrue(service.player.getPlayWhenReady());
    }
}
