/*
 * Tests the dua list screen. Because its asset data cannot load here, the first test only checks
 * that the screen opens empty and stays open. The second test fills the category, dua name and dua
 * detail lists by hand and walks the flow: category, then dua names with search, then the dua. It
 * checks the share text and that copy, share and report all carry that text. Three back presses
 * step out to the category list and then close the screen.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrayDuaListActivityTest extends LibraryTestSupport {

    @SuppressWarnings("unchecked")
    private static ArrayList<Map<String, Object>> list(String json) {
        // Gson parses into a raw ArrayList of string-keyed maps; ids are given as JSON strings so
        // they stay strings rather than becoming doubles.
        return new Gson().fromJson(json, ArrayList.class);
    }

    @Test
    public void theHiddenDataFailsToLoadAndTheScreenStaysOpenAndEmpty() {
        // Opening with unreadable data leaves categories empty and no adapter, and does not finish
        // the screen.
        PrayDuaListActivity activity = open(PrayDuaListActivity.class);
        assertNull(activity.categoryRecycler.getAdapter());
        assertTrue(activity.categories.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void categoryDuaNamesSearchAndTheDuaWithCopyShareAndReport() {
        PrayDuaListActivity activity = open(PrayDuaListActivity.class);
        // The lists the asset load fills, given here as it would give them.
        activity.categories = list("[{\"id\": \"1\", \"name\": \"Morning\"}, {\"id\": \"2\", \"name\": \"Travel\"}]");
        // "category" is a comma-separated list of category ids: the travel dua is in both 1 and 2,
        // so Travel (2) shows it and the boarding dua.
        activity.duaNames = list("[{\"duaname\": \"Dua on waking\", \"dua_global_id\": \"5\", \"category\": \"1\"},"
                + " {\"duaname\": \"Dua for travel\", \"dua_global_id\": \"6\", \"category\": \"1,2\"},"
                + " {\"duaname\": \"Dua on boarding\", \"dua_global_id\": \"7\", \"category\": \"2\"}]");
        activity.duaDetails = list("[{\"dua_global_id\": \"6\", \"top\": \"When setting out\", \"arabic\": \"Arabic six\", \"transliteration\": \"\","
                + " \"translations\": \"Bengali six\", \"reference\": \"Reference six\"},"
                + " {\"dua_global_id\": \"7\", \"top\": \"\", \"arabic\": \"Arabic seven\", \"transliteration\": \"\", \"translations\": \"\", \"reference\": \"\"}]");
        // The adapter is set by hand because the failed load leaves the list without one.
        activity.categoryRecycler.setAdapter(activity.new CategoryAdapter(activity.categories));

        // Index 1 is Travel, so its two duas are listed.
        click(activity.categoryRecycler, 1, R.id.cardview_img);
        assertEquals("Travel", activity.pageTitle.getText().toString());
        assertEquals(2, count(activity.subCategoryRecycler));
        activity.searchEdit.setText("boarding");
        assertEquals(1, count(activity.subCategoryRecycler));
        assertEquals("Dua on boarding", ((TextView) row(activity.subCategoryRecycler, 0).findViewById(R.id.textview_question_text)).getText().toString());
        activity.searchEdit.setText("");
        // With the search cleared, row 0 is again "Dua for travel", whose details are entry 6,
        // giving one dua.
        click(activity.subCategoryRecycler, 0, R.id.cardview_bg);
        assertEquals(View.VISIBLE, activity.duaRecycler.getVisibility());
        assertEquals(View.VISIBLE, activity.duaViewOptions.getVisibility());
        assertEquals(1, count(activity.duaRecycler));

        String text = activity.buildShareText();
        // Fields are joined by blank lines in this order: name, top, Arabic, translation,
        // reference. The empty transliteration adds nothing between the Arabic and the
        // translation.
        assertTrue(text, text.startsWith("Dua for travel\n\nWhen setting out\n\nArabic six\n\nBengali six\n\nReference six\n\n"));
        activity.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.shareButton.performClick();
        // Share starts a chooser, and the ACTION_SEND intent is carried inside it as EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
        activity.reportCard.performClick();
        // Report also goes through a chooser, using ACTION_SENDTO, with a text that begins with
        // the share text.
        Intent report = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).startsWith(text));

        // Back steps out one level at a time: from the dua to the names, then to the categories,
        // then closing the screen.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.subCategoryRecycler.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.categoryRecycler.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
