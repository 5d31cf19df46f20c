/*
 * Drives QuranSettingsActivity through its switches, radios, seek bars and dialogs, and checks
 * what lands in its SharedPreferences and in its files directory. open builds a fresh activity
 * each time, so a second open reads only stored state, and that is how persistence is tested. pick
 * and confirmLatest act on whichever dialog was shown last, so each must follow the click that
 * shows its dialog. The QuranBackend rule serves the download, while the tafsir test points
 * "salafi.backend" at a closed port to force a failure.
 */
package com.zaldafen.salafiapp;

import static com.zaldafen.salafiapp.QuranFixtures.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class QuranSettingsActivityTest {
    /**
     * The expected ortho selection value after a download; the saved file's name also ends with
     * it.
     */
    static final String ABU_BAKR = "\u0986\u09ac\u09c1 \u09ac\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be";

    /**
     * The download test registers a file and a request-path mapping on this rule before starting
     * it.
     */
    @Rule
    public QuranBackend backend = new QuranBackend();

    static QuranSettingsActivity open() {
        // setup runs create, start and resume, so controls are bound and stored preferences are
        // applied before the test touches them.
        return Robolectric.buildActivity(QuranSettingsActivity.class).setup().get();
    }

    /** Picks an item of the single-choice dialog shown last, as a tap on that row does. */
    static void pick(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick on the dialog's list view fires its item listener as a tap would, and
        // the idle then runs anything that listener posted.
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the newest dialog, so it must come after pick when a choice
     * needs confirming.
     */
    static void confirmLatest() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each click toggles a switch from its default. The asserts show that Only Arabic becomes true
     * and the other five switches become false, so those five start checked.
     */
    @Test
    public void everyControlStoresItsSettingAndShowsItOnReopen() {
        QuranSettingsActivity activity = open();
        SharedPreferences prefs = activity.prefs;
        activity.onlyArabicSwitch.performClick();
        activity.tajweedSwitch.performClick();
        activity.toolsSwitch.performClick();
        activity.orthoSwitch.performClick();
        activity.wordByWordSwitch.performClick();
        activity.tafsirSwitch.performClick();
        assertTrue(prefs.getBoolean("Only Arabic Quran", false));
        for (String key : new String[] {"Tajweed Usmani Quran", "AYAT_TOOLS_DEKHANO", "ORTHO_DEKHANO", "WORD_BY_WORD_ORTHO_DEKHANO", "TAFSEER_DEKHANO"}) {
            assertFalse(key, prefs.getBoolean(key, true));
        }

        // The indopak script disables the tajweed switch. Switching back to usmani on the reopened
        // screen enables it again.
        activity.indopakScriptRadio.performClick();
        assertEquals("indopak", prefs.getString("Quran Script", ""));
        assertFalse(activity.tajweedSwitch.isEnabled());
        activity.withoutHarkatRadio.performClick();
        assertEquals("without_harkat", prefs.getString("Quran Script", ""));
        activity.usmaniHafsFontRadio.performClick();
        assertEquals("usmani_hafs", prefs.getString("Quran Arabic Font", ""));
        activity.nurehudaFontRadio.performClick();
        assertEquals("nurul_huda", prefs.getString("Quran Arabic Font", ""));
        // setProgress fires the seek bar listeners: the Arabic size is stored under
        // QURAN_ARABIC_SIZE_NEW, and the Bangla size is shown as text in banglaSizeText.
        activity.arabicTextSizeBar.setProgress(30);
        activity.banglaTextSizeBar.setProgress(12);
        assertEquals(30, prefs.getInt("QURAN_ARABIC_SIZE_NEW", 0));
        assertEquals("12", activity.banglaSizeText.getText().toString());

        // A new instance reads the same preferences file, so its checked states and its progress
        // can only come from what was stored above.
        QuranSettingsActivity again = open();
        assertTrue(again.onlyArabicSwitch.isChecked());
        assertFalse(again.tafsirSwitch.isChecked());
        assertTrue(again.withoutHarkatRadio.isChecked());
        assertTrue(again.nurehudaFontRadio.isChecked());
        assertEquals(30, again.arabicTextSizeBar.getProgress());

        again.quranMajidFontRadio.performClick();
        again.usmaniScriptRadio.performClick();
        assertEquals("qalam_majid", prefs.getString("Quran Arabic Font", ""));
        assertEquals("usmani", prefs.getString("Quran Script", ""));
        assertTrue(again.tajweedSwitch.isEnabled());
    }

    @Test
    public void tajweedRulesOpenAndBackReturnsToTheSettings() {
        QuranSettingsActivity activity = open();
        // Opening the rules hides the scroll view and shows the tajweed layout in the same
        // activity instead of starting a new screen.
        activity.tajweedRulesCard.performClick();
        assertEquals(View.GONE, activity.scrollView.getVisibility());
        assertEquals(View.VISIBLE, activity.tajweedSettingsLayout.getVisibility());
        // The rules asset is encrypted: its load fails and the list stays empty.
        assertEquals(null, activity.tajweedRulesRecycler.getAdapter());

        // The first back press only closes the rules panel. The second, from the main settings
        // view, finishes the activity.
        activity.findViewById(R.id.toolbar_back_button).performClick();
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.toolbar_back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void translationDownloadSavesTheFileAndSelectsIt() throws Exception {
        // The body the backend serves; at the end it is compared byte for byte with the saved
        // file.
        byte[] json = "[{\"text\":\"meaning\"}]".getBytes("UTF-8");
        backend.file("ortho.json", json);
        String path = new URL(AppUtils.decodeBase64("aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9xdXJhbi1maWxlLWFwaS9xdXJhbl9vcnRob19iZW5fYWJ1YmFrcnpha2FyaWEuanNvbg==")).getPath();
        backend.start("{\"" + path + "\":{\"file\":\"ortho.json\"}}");

        QuranSettingsActivity activity = open();
        activity.orthoManageCard.performClick();
        // pick(1) chooses the second entry of the ortho dialog, and confirmLatest presses the
        // positive button that follows, which starts the download.
        pick(1);
        confirmLatest();

        // The selection preference is only set after the download succeeds, so waiting on it also
        // waits for the file write.
        waitFor(() -> ABU_BAKR.equals(activity.prefs.getString("BANGLA_ORTHO_SELECTION", "")));
        // The saved file is named "Bangla Ortho_" plus the selection value.
        assertArrayEquals(json, Files.readAllBytes(new File(activity.getFilesDir(), "Bangla Ortho_" + ABU_BAKR).toPath()));
        waitFor(() -> !activity.progressDialog.isShowing());
    }

    @Test
    public void unreachableTafsirHostKeepsTheOldSelection() throws Exception {
        // Binding port 0 and then closing the socket leaves a free port with nothing listening, so
        // connections to it are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Set before the activity is built, so its downloads go to the refused port.
        System.setProperty("salafi.backend", "http://127.0.0.1:" + closedPort);
        QuranSettingsActivity activity = open();
        // A prior selection that the failed download must leave unchanged.
        activity.prefs.edit().putString("BANGLA_TAFSIR_SELECTION", "old").commit();

        activity.tafsirManageCard.performClick();
        pick(1);
        confirmLatest();

        // The failure has been handled once the settings manager has no pending download and the
        // progress dialog has closed.
        waitFor(() -> activity.settingsManager.downloads.isEmpty() && !activity.progressDialog.isShowing());
        assertEquals("old", activity.prefs.getString("BANGLA_TAFSIR_SELECTION", ""));
        // No file is left under the tafsir file-name pattern after the failure.
        assertFalse(new File(activity.getFilesDir(), "Bangla Tafseer_\u0987\u09ac\u09a8\u09c7 \u0995\u09be\u09b8\u09bf\u09b0").exists());
    }

    @Test
    public void wordByWordLanguageChoiceIsStored() {
        QuranSettingsActivity activity = open();
        // This dialog stores its choice on the item tap alone, with no confirm button; item 2
        // gives "Indonesian".
        activity.wordByWordCard.performClick();
        pick(2);
        assertEquals("Indonesian", activity.prefs.getString("WORD_BY_WORD_LANGUAGE_SELECTION", ""));
    }
}
