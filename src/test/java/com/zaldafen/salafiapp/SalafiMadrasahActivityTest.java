/*
 * Tests SalafiMadrasahActivity, which lists districts and the madrasahs in each from two JSON
 * replies that it also caches in the app's files directory. setUp registers both replies at the
 * paths of the app's encoded URLs. The first test then waits for both lists, filters them by text,
 * opens districts and reads the info dialog. The second test writes the cache files with the
 * network off, so the screen can only fill its lists from them. backend, app and the unqualified
 * helpers such as open, click, count, row and waitFor are inherited from LibraryTestSupport.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SalafiMadrasahActivityTest extends LibraryTestSupport {
    /**
     * Encoded URL literals as the app holds them; pathOf turns each one into the path key used
     * with backend.put.
     */
    private static final String MADRASAH_JELA = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tYWRyYXNhaC1saXN0LWFwaS9tYWRyYXNhaEpl\nbGEucGhw";
    private static final String MADRASAH_LIST_ALL = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tYWRyYXNhaC1saXN0LWFwaS9tYWRyYXNhaExp\nc3QucGhw";
    /**
     * Two districts with ids 1 and 2, whose totals of 2 and 1 match the madrasah counts in
     * MADRASAHS.
     */
    private static final String DISTRICTS = "[{\"id\": \"1\", \"name\": \"Dhaka\", \"total\": \"2\"}, {\"id\": \"2\", \"name\": \"Khulna\", \"total\": \"1\"}]";
    /**
     * categoryID ties each madrasah to a district id: two belong to 1 and one belongs to 2.
     */
    private static final String MADRASAHS = "[" + madrasah("Dhaka Madrasah One", "Mirpur", "1") + ", " + madrasah("Dhaka Madrasah Two", "Uttara", "1")
            + ", " + madrasah("Khulna Madrasah", "Sonadanga", "2") + "]";

    /**
     * Every entry has phone "0123", which the clipboard check looks for later.
     */
    private static String madrasah(String name, String location, String district) {
        return "{\"name\": \"" + name + "\", \"location\": \"" + location + "\", \"anumedito\": \"Board\", \"phone\": \"0123\","
                + " \"hujur\": \"Principal\", \"web\": \"\", \"other\": \"\", \"categoryID\": \"" + district + "\"}";
    }

    @Before
    public void setUp() throws Exception {
        backend.put(pathOf(MADRASAH_JELA), DISTRICTS);
        backend.put(pathOf(MADRASAH_LIST_ALL), MADRASAHS);
    }

    private static String name(SalafiMadrasahActivity activity, int position) {
        // Reads the name text of the madrasah row at a visible position, after a layout pass has
        // bound the rows.
        return ((TextView) row(activity.listRecycler, position).findViewById(R.id.textview_text)).getText().toString();
    }

    @Test
    public void districtsListAndEachShowsOnlyItsMadrasahsWithTheInfoDialog() throws Exception {
        SalafiMadrasahActivity activity = open(SalafiMadrasahActivity.class);
        File jela = new File(app.getFilesDir(), "MADRASAH_JELA");
        File all = new File(app.getFilesDir(), "MADRASAH_LIST_ALL");
        // Two districts, three madrasahs and both cache files, named MADRASAH_JELA and
        // MADRASAH_LIST_ALL, must all be present.
        waitFor(() -> count(activity.jelaRecycler) == 2 && activity.listResults.size() == 3 && jela.exists() && all.exists());

        // Filtering ignores case: "khu" matches only Khulna, and "two" below matches only "Dhaka
        // Madrasah Two".
        activity.jelaSearchInput.setText("khu");
        assertEquals(1, count(activity.jelaRecycler));
        activity.jelaSearchInput.setText("");

        // Tapping district row 0 (Dhaka) enters list mode with only the two madrasahs of category
        // 1, and the district name becomes the page title.
        click(activity.jelaRecycler, 0, R.id.cardview_bg);
        waitFor(() -> activity.listMode);
        assertEquals(2, count(activity.listRecycler));
        assertEquals("Dhaka Madrasah One", name(activity, 0));
        assertEquals("Dhaka", activity.pageTitle.getText().toString());
        activity.listSearchInput.setText("two");
        assertEquals(1, count(activity.listRecycler));
        assertEquals("Dhaka Madrasah Two", name(activity, 0));
        activity.listSearchInput.setText("");
        // In list mode, back returns to the district list instead of leaving the screen.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.jelaListBg.getVisibility());

        click(activity.jelaRecycler, 1, R.id.cardview_bg);
        waitFor(() -> activity.listMode);
        assertEquals(1, count(activity.listRecycler));
        assertEquals("Khulna Madrasah", name(activity, 0));

        // Tapping a madrasah opens a dialog titled with its name. Its copy button puts text
        // containing the location and the phone on the clipboard.
        click(activity.listRecycler, 0, R.id.cardview_bg);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Khulna Madrasah", ((TextView) info.findViewById(R.id.textview_title)).getText().toString());
        info.findViewById(R.id.materialbutton_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("Sonadanga") && copied.contains("0123"));
    }

    @Test
    public void offlineTheCachedListsStillShow() throws Exception {
        // Both cache files are written before the network is cut and before open, so the lists can
        // only come from these files.
        Files.write(new File(app.getFilesDir(), "MADRASAH_JELA").toPath(), DISTRICTS.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(app.getFilesDir(), "MADRASAH_LIST_ALL").toPath(), MADRASAHS.getBytes(StandardCharsets.UTF_8));
        offline(app);
        SalafiMadrasahActivity activity = open(SalafiMadrasahActivity.class);
        waitFor(() -> count(activity.jelaRecycler) == 2 && activity.listResults.size() == 3);
    }
}
