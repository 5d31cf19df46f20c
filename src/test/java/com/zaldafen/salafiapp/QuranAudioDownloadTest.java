/*
 * Tests the sura download path against a BackendStandIn started through the QuranBackend rule.
 * serve() publishes one audio file under every verse path of sura 1, and the sura row's download
 * card fetches those files into the app's files directory. The tests check byte-exact copies and
 * the completion flag, that play-all starts playback only after its download finishes, and that
 * cancelling leaves no flag and no last file.
 */
package com.zaldafen.salafiapp;

import static com.zaldafen.salafiapp.QuranFixtures.layOut;
import static com.zaldafen.salafiapp.QuranFixtures.row;
import static com.zaldafen.salafiapp.QuranFixtures.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class QuranAudioDownloadTest {
    static final String RECITER = QuranAudioServiceTest.RECITER;
    /**
     * This is a reciter name followed by sura number 1 and "DownloadComplete", the preference key
     * the app sets once a whole sura is saved.
     */
    static final String FLAG = "\u0986\u09ac\u09a6\u09c1\u09b2 \u09ac\u09be\u09b8\u09bf\u09a4 '\u0986\u09ac\u09cd\u09a6 \u0989\u09b8-\u09b8\u09be\u09ae\u09be\u09a6" + "1DownloadComplete";

    @Rule
    public QuranBackend backend = new QuranBackend();

    /** The recitation host, as the stand-in: verse files 0..count of sura 1, each size bytes. */
    byte[] serve(int count, int size) throws Exception {
        byte[] audio = new byte[size];
        // Each byte is its own index mod 256, so a truncated, shifted or reordered file fails
        // assertArrayEquals.
        for (int i = 0; i < size; i++) audio[i] = (byte) i;
        backend.file("verse.mp3", audio);
        StringBuilder data = new StringBuilder("{");
        // n runs from 0 to count inclusive because verse 0 is fetched too. %03d pads the verse
        // number, so with count 3 the last entry ends in "001003.mp3".
        for (int n = 0; n <= count; n++) {
            data.append(n == 0 ? "" : ",").append(String.format("\"/data/Yasser_Ad-Dussary_128kbps/001%03d.mp3\":{\"file\":\"verse.mp3\"}", n));
        }
        backend.start(data.append("}").toString());
        return audio;
    }

    QuranActivity listWithSuraOfVerses(int count) throws Exception {
        QuranActivity activity = QuranActivityTest.open();
        QuranFixtures.load(activity, 6);
        // The first fixture sura is replaced by one with count verses, which controls how many
        // files the download fetches.
        activity.suras.set(0, QuranFixtures.sura(1, count, "Al-Fatiha"));
        activity.surahRecycler.setAdapter(activity.new SurahListAdapter(activity.suras));
        layOut(activity.surahRecycler);
        return activity;
    }

    @Test
    public void suraDownloadSavesEveryVerseAndMarksTheSura() throws Exception {
        byte[] audio = serve(3, 3000);
        QuranActivity activity = listWithSuraOfVerses(3);
        row(activity.surahRecycler, 0).findViewById(R.id.cardview_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        waitFor(() -> !dialog.isShowing());
        for (int n = 0; n <= 3; n++) {
            // Each verse is saved as RECITER + " - QURAN 1:" + n, and every file must match the
            // served bytes exactly.
            File file = new File(activity.getFilesDir(), RECITER + " - QURAN 1:" + n);
            assertArrayEquals(audio, Files.readAllBytes(file.toPath()));
        }
        assertTrue(activity.appPreferences.getBoolean(FLAG, false));
    }

    @Test
    public void playAllPlaysTheOpenSuraOnceItsDownloadCompletes() throws Exception {
        serve(3, 3000);
        QuranActivity activity = QuranActivityTest.openSura(0);
        activity.allAyatPlayButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());

        // Once the download is done, the button shows ic_round_library_music, and a second click
        // starts the START_PLAYBACK service for sura 1.
        assertEquals(R.drawable.ic_round_library_music, shadowOf(activity.allAyatPlayButton.getDrawable()).getCreatedFromResId());
        activity.allAyatPlayButton.performClick();
        Intent play = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("com.zaldafen.salafiapp.START_PLAYBACK", play.getAction());
        assertEquals(1, play.getIntExtra("sura", 0));
    }

    @Test
    public void cancelledDownloadLeavesTheSuraUnmarked() throws Exception {
        // 41 files of 1 << 19 = 524288 bytes each keep the download running long enough for the
        // cancel click to land first.
        serve(40, 1 << 19);
        QuranActivity activity = listWithSuraOfVerses(40);
        row(activity.surahRecycler, 0).findViewById(R.id.cardview_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.materialbutton_cancel).performClick();

        // The test waits for both the dialog and the downloader queue to empty, so no background
        // write is still running when the files are checked.
        waitFor(() -> !dialog.isShowing() && activity.downloader.downloads.isEmpty());
        assertFalse(activity.appPreferences.getBoolean(FLAG, false));
        assertFalse(new File(activity.getFilesDir(), RECITER + " - QURAN 1:40").exists());
    }
}
