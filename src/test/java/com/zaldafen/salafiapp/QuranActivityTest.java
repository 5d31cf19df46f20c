/*
 * Exercises QuranActivity end to end under Robolectric. QuranFixtures supplies the small data set,
 * lays out the recyclers and reaches their rows. The helpers open() and openSura() block until the
 * asynchronous flags isDataLoaded and isQuranViewOpen are set, so tests go through them before
 * they touch lists or rows. The tests cover the load-failure dialog, opening a sura or a para, the
 * script prompt, search, favourites stored as JSON in preferences, verse copying, word by word,
 * auto-scroll and the settings round trip. Preferences written in one activity are seen by later
 * ones in the same test.
 */
package com.zaldafen.salafiapp;

import static com.zaldafen.salafiapp.QuranFixtures.layOut;
import static com.zaldafen.salafiapp.QuranFixtures.load;
import static com.zaldafen.salafiapp.QuranFixtures.row;
import static com.zaldafen.salafiapp.QuranFixtures.verse;
import static com.zaldafen.salafiapp.QuranFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuranActivityTest {

    /** Opens the screen as the home screen's Quran card does, and lets the data loader finish. */
    static QuranActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuranActivity.class);
        QuranActivity activity = Robolectric.buildActivity(QuranActivity.class, intent).setup().get();
        // Loading finishes after setup() returns, so waitFor blocks until isDataLoaded is true.
        waitFor(() -> activity.isDataLoaded);
        return activity;
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // This reads the first item of the primary clip and assumes a clip has been set, which is
        // why the tests call clearClipboard() first.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void clearClipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // After this, clipboard() returns "" unless the app copies something new.
        cm.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    @Test
    public void encryptedDataFailsAndTheErrorDialogReportsOrCloses() throws Exception {
        // No fixture data is loaded here, and right after open() the latest dialog is expected to
        // be showing.
        QuranActivity activity = open();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clearClipboard();

        // The positive button copies the failure text to the clipboard and finishes the activity.
        // The text starts with a java.io package name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(clipboard().startsWith("java.io."));
        assertTrue(activity.isFinishing());

        // Cancel closes without copying.
        QuranActivity again = open();
        clearClipboard();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", clipboard());
        assertTrue(again.isFinishing());
    }

    /**
     * Loads the fixture data, attaches a new SurahListAdapter over activity.suras, and clicks the
     * linear_bg view of the row at position, where row 0 is sura 1. It waits for the reader to
     * open and then lays out the verse list so that row() can reach verse rows.
     */
    static QuranActivity openSura(int position) throws InterruptedException {
        QuranActivity activity = open();
        load(activity, 6);
        activity.surahRecycler.setAdapter(activity.new SurahListAdapter(activity.suras));
        layOut(activity.surahRecycler);
        row(activity.surahRecycler, position).findViewById(R.id.linear_bg).performClick();
        waitFor(() -> activity.isQuranViewOpen);
        layOut(activity.quranViewRecycler);
        return activity;
    }

    @Test
    public void suraRowOpensTheReaderOnItsVersesAndATabOpensAnotherSura() throws Exception {
        QuranActivity activity = openSura(1);
        // The fixture's sura 2 has three verses, and each one is tagged surahNo "2".
        assertEquals(3, activity.surahVerses.size());
        for (Map<String, Object> v : activity.surahVerses) assertEquals("2", v.get("surahNo"));
        // lastQuery records what opened the reader: "sura" here, "juz" for a para.
        assertEquals("sura", activity.lastQuery);
        assertEquals(View.VISIBLE, activity.quranViewBackground.getVisibility());
        assertEquals(View.GONE, activity.firstListBackground.getVisibility());
        // Tabs run from the last sura to the first, so sura 2 of 2 is tab 0.
        assertEquals(2, activity.listSelectionTabs.getTabCount());
        assertEquals(0, activity.listSelectionTabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, activity.allAyatPlayButton.getVisibility());

        // Once the tabs are armed, picking one opens that sura.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.autoScrollEnabled);
        // Because the tabs are reversed, tab 1 is sura 1. The wait ends when the first verse
        // reports surahNo "1".
        activity.listSelectionTabs.getTabAt(1).select();
        waitFor(() -> !activity.surahVerses.isEmpty() && "1".equals(activity.surahVerses.get(0).get("surahNo")));
        assertEquals(3, activity.surahVerses.size());
        assertEquals(1, activity.listSelectionTabs.getSelectedTabPosition());
    }

    @Test
    public void paraRowOpensTheVersesOfThatPara() throws Exception {
        QuranActivity activity = open();
        load(activity, 6);
        activity.paraRecycler.setAdapter(activity.new ParaListAdapter(activity.juzs));
        layOut(activity.paraRecycler);
        // Para rows take the click on cardview_bg, while sura rows take it on linear_bg.
        row(activity.paraRecycler, 0).findViewById(R.id.cardview_bg).performClick();
        waitFor(() -> activity.isQuranViewOpen);

        List<String> ids = new ArrayList<>();
        for (Map<String, Object> v : activity.surahVerses) ids.add((String) v.get("verseID"));
        // verseID runs across suras, so para 1 covers IDs 1 to 4 in order, one more than a
        // three-verse sura.
        assertEquals(Arrays.asList("1", "2", "3", "4"), ids);
        assertEquals("juz", activity.lastQuery);
        assertTrue(activity.quranViewRecycler.getAdapter() instanceof QuranActivity.SurahPageAdapter);
        // Para 1 of 2 is the last tab.
        assertEquals(1, activity.listSelectionTabs.getSelectedTabPosition());
    }

    @Test
    public void firstOpenAsksForTheScriptAndStoresTheChoice() throws Exception {
        QuranActivity activity = open();
        load(activity, 6);
        // Removing the flag makes setupAudioControls show the script dialog.
        activity.appPreferences.edit().remove("require_script_selection").commit();
        activity.setupAudioControls(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing cardview_normal stores the indopak script, tajweed off and the nurul_huda font.
        // It also sets the flag to false, so the prompt does not come back.
        dialog.findViewById(R.id.cardview_normal).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("indopak", activity.appPreferences.getString("Quran Script", ""));
        assertFalse(activity.appPreferences.getBoolean("Tajweed Usmani Quran", true));
        assertEquals("nurul_huda", activity.appPreferences.getString("Quran Arabic Font", ""));
        assertFalse(activity.appPreferences.getBoolean("require_script_selection", true));
    }

    @Test
    public void searchFiltersSurasAndVerses() throws Exception {
        QuranActivity activity = openSura(0);
        EditText suraSearch = activity.findViewById(R.id.edittext_search);
        // The sura search matches the typed name against the two fixture suras and keeps one;
        // clearing the text restores both.
        suraSearch.setText("baqara");
        assertEquals(1, activity.surahRecycler.getAdapter().getItemCount());
        suraSearch.setText("");
        assertEquals(2, activity.surahRecycler.getAdapter().getItemCount());

        // Verse numbers may be typed in Bengali digits.
        EditText verseSearch = activity.findViewById(R.id.edittext_quran_ayat_search);
        // The Bengali digit typed here matches the verse whose verseNo is "2", and the reader
        // swaps in a filtered SurahPageAdapter.
        verseSearch.setText("\u09e8");
        QuranActivity.SurahPageAdapter found = (QuranActivity.SurahPageAdapter) activity.quranViewRecycler.getAdapter();
        assertEquals(1, found.getItemCount());
        assertEquals("2", found.items.get(0).get("verseNo"));
        // Input that is not a number does not empty the list; it falls back to all three verses.
        verseSearch.setText("x");
        assertEquals(3, activity.quranViewRecycler.getAdapter().getItemCount());
    }

    @Test
    public void favouritesAreAddedListedAndRemoved() throws Exception {
        QuranActivity activity = openSura(0);
        // Rows 1 and 2 are verses 2 and 3 of sura 1. Each click appends the verse to the list
        // saved as JSON under PRIO_TALIKA_JSON.
        row(activity.quranViewRecycler, 1).findViewById(R.id.imageview_btn_prioAdd).performClick();
        row(activity.quranViewRecycler, 2).findViewById(R.id.imageview_btn_prioAdd).performClick();
        List<?> stored = new Gson().fromJson(activity.appPreferences.getString("PRIO_TALIKA_JSON", ""), List.class);
        assertEquals(2, stored.size());

        // cardview_prioTalika opens the favourites panel, whose list is read back from the stored
        // JSON.
        activity.findViewById(R.id.cardview_prioTalika).performClick();
        assertEquals(View.VISIBLE, activity.prioTalikaLayout.getVisibility());
        layOut(activity.prioTalikaRecycler);
        assertEquals(2, activity.prioTalikaRecycler.getAdapter().getItemCount());

        // The same prioAdd button removes the verse when pressed in the favourites list, leaving
        // verse 3.
        row(activity.prioTalikaRecycler, 0).findViewById(R.id.imageview_btn_prioAdd).performClick();
        List<Map<String, Object>> left = new Gson().fromJson(activity.appPreferences.getString("PRIO_TALIKA_JSON", ""), new PrioTalikaTypeToken().getType());
        assertEquals(1, left.size());
        assertEquals("3", left.get(0).get("verseNo"));
        assertEquals(View.GONE, activity.prioTalikaEmptyText.getVisibility());

        // The list is laid out again so that row 0 is bound to the remaining entry before it is
        // clicked.
        layOut(activity.prioTalikaRecycler);
        row(activity.prioTalikaRecycler, 0).findViewById(R.id.imageview_btn_prioAdd).performClick();
        assertEquals(View.VISIBLE, activity.prioTalikaEmptyText.getVisibility());
    }

    @Test
    public void favouritesOfAnEarlierVisitStayWhenAVerseIsAdded() throws Exception {
        // The first activity saves 1:2. The second must read that saved list and append 2:1 to it
        // rather than replace it, so the stored order is 1:2 then 2:1.
        row(openSura(0).quranViewRecycler, 1).findViewById(R.id.imageview_btn_prioAdd).performClick();
        QuranActivity again = openSura(1);
        row(again.quranViewRecycler, 0).findViewById(R.id.imageview_btn_prioAdd).performClick();
        List<Map<String, Object>> stored = new Gson().fromJson(again.appPreferences.getString("PRIO_TALIKA_JSON", ""), new PrioTalikaTypeToken().getType());
        assertEquals(2, stored.size());
        assertEquals("1:2", stored.get(0).get("surahNo") + ":" + stored.get(0).get("verseNo"));
        assertEquals("2:1", stored.get(1).get("surahNo") + ":" + stored.get(1).get("verseNo"));
    }

    @Test
    public void verseMenuCopiesTheRowWithItsReference() throws Exception {
        QuranActivity activity = open();
        load(activity, 6);
        activity.appPreferences.edit().putBoolean("Tajweed Usmani Quran", false).commit();
        // There are two fixture rows, and row 1 is verse 1:2, whose menu is opened below.
        ArrayList<Map<String, Object>> rows = new ArrayList<>(Arrays.asList(verse(1, 1, 1, 1), verse(1, 2, 2, 1)));
        activity.quranViewRecycler.setAdapter(activity.new SurahPageAdapter(rows));
        layOut(activity.quranViewRecycler);

        row(activity.quranViewRecycler, 1).findViewById(R.id.imageview_btn_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with item ID 4, the item that copies the row.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(4));

        String copied = clipboard();
        // The copied text is verse, meaning and tafsir separated by blank lines, followed by the
        // reference written in Bengali digits.
        assertTrue(copied.startsWith("verse 1:2\n\nmeaning 2\n\ntafsir 2\n\n"));
        assertTrue(copied.contains("\u09e8"));
    }

    @Test
    public void wordByWordShowsEachWordWithItsMeaning() throws Exception {
        QuranActivity activity = open();
        load(activity, 6);
        activity.appPreferences.edit().putBoolean("Tajweed Usmani Quran", false).putBoolean("WORD_BY_WORD_ORTHO_DEKHANO", true).commit();
        // With WORD_BY_WORD_ORTHO_DEKHANO on, the word grid is built from prioTalikaList. Each
        // entry there has sura, ayah, word and bn keys.
        activity.prioTalikaList = new ArrayList<>();
        for (String[] w : new String[][] {{"1", "one"}, {"2", "two"}}) {
            HashMap<String, Object> word = new HashMap<>(QuranFixtures.map("sura", "1", "ayah", "1", "word", w[0], "bn", w[1]));
            activity.prioTalikaList.add(word);
        }
        activity.quranViewRecycler.setAdapter(activity.new SurahPageAdapter(new ArrayList<>(Arrays.asList(verse(1, 1, 1, 1)))));
        layOut(activity.quranViewRecycler);

        FlexboxLayout words = row(activity.quranViewRecycler, 0).findViewById(R.id.flexContainer);
        // The word views are added after layout, so the test waits until both are in the
        // FlexboxLayout.
        waitFor(() -> words.getChildCount() == 2);
        assertEquals("1:1", ((TextView) words.getChildAt(1).findViewById(R.id.arabicWord)).getText().toString());
        // The second word view carries the meaning "two", taken from the entry whose word is "2".
        assertEquals("two", ((TextView) words.getChildAt(1).findViewById(R.id.transWord)).getText().toString());
    }

    @Test
    public void appBarButtonOpensTheSadkaScreen() throws Exception {
        QuranActivity activity = open();
        activity.findViewById(R.id.cardview_btn_category).performClick();
        // The category card starts SadkaZariyahActivity, matched by its class name only.
        assertEquals("com.zaldafen.salafiapp.SadkaZariyahActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void autoScrollMovesTheReaderUntilClosed() throws Exception {
        QuranActivity activity = open();
        // With "Only Arabic Quran" on, scrollPage scrolls quranPageBackground. A 20000-pixel-tall
        // view gives it room to move.
        activity.appPreferences.edit().putBoolean("Only Arabic Quran", true).commit();
        activity.quranPageBackground.addView(new View(activity), new LinearLayout.LayoutParams(100, 20000));
        layOut(activity.scrollPage);

        activity.findViewById(R.id.imageview_scroll).performClick();
        // 500 ms of looper time must move the page. After the close button, another 500 ms must
        // leave the offset unchanged, which shows the repeating scroll has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int moved = activity.scrollPage.getScrollY();
        assertTrue(moved > 0);
        assertEquals(View.VISIBLE, activity.autoScrollLayout.getVisibility());

        activity.findViewById(R.id.imageview_scroll_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(moved, activity.scrollPage.getScrollY());
        assertEquals(View.GONE, activity.autoScrollLayout.getVisibility());
    }

    @Test
    public void settingsOpenForResultAndTheReaderRecreatesOnReturn() throws Exception {
        QuranActivity activity = open();
        activity.findViewById(R.id.imageview_settings).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QuranSettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        // The settings screen is started for a result with request code 1235.
        assertEquals(1235, started.requestCode);

        List<Activity> created = new ArrayList<>();
        // The callbacks are registered before the result is delivered, so the recreated activity
        // is recorded.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new CreatedCallbacks(created));
        // Even RESULT_CANCELED recreates the reader: the old one is destroyed and exactly one new
        // QuranActivity is created.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed());
        assertEquals(1, created.size());
        assertTrue(created.get(0) instanceof QuranActivity);
    }

    /**
     * Collects every activity created after registration. All the other lifecycle callbacks do
     * nothing.
     */
    static final class CreatedCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        final List<Activity> created;
        CreatedCallbacks(List<Activity> created) { this.created = created; }
        @Override public void onActivityCreated(Activity a, android.os.Bundle b) { created.add(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}
