/*
 * Drives HadithActivity against a canned hadith option reply. The first open imports the asset
 * data, records that in preferences and lists two books. The tests then walk from book to chapter
 * to hadith lists and back, copy hadith text through a card menu, and run the search dialog in
 * each mode, with and without a book choice. The last test checks that the option reply's dui flag
 * and update code are stored and that a switched-off book is hidden.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HadithActivityTest extends LibraryTestSupport {
    private static final String HADITH_OPTION = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9oYWRpdGgtYXBpL2hhZGl0aE9wdGlvbi5waHA=";

    @Before
    public void setUp() throws Exception {
        // Default reply with updateCode "1" and dui "ONN"; the last test replaces it before
        // opening.
        backend.put(pathOf(HADITH_OPTION), "{\"updateCode\": \"1\", \"dui\": \"ONN\"}");
    }

    private HadithActivity openWithBooks() throws Exception {
        HadithActivity activity = open(HadithActivity.class);
        // The tests assert the import flags right after this, so two listed books means the import
        // has finished.
        waitFor(() -> count(activity.bookList) == 2);
        return activity;
    }

    /**
     * Collects hadith_id values of the adapter's current items in display order, for comparing
     * browse and search results.
     */
    private static List<String> ids(HadithActivity activity) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> hadith : ((HadithActivity.HadithViewAdapter) activity.hadithList.getAdapter()).items) {
            ids.add(hadith.get("hadith_id").toString());
        }
        return ids;
    }

    @Test
    public void firstOpenImportsTheAssetThenBooksChaptersAndHadithsInOrderAndBackStepsUp() throws Exception {
        HadithActivity activity = openWithBooks();
        assertTrue(activity.prefs.getBoolean("hadith_data_added", false));
        // The stored code is SalafiApp.app_build_code as a string.
        assertEquals(String.valueOf(SalafiApp.app_build_code), activity.prefs.getString("current_hadis_code", ""));
        assertFalse(activity.progressDialog.isShowing());

        // Book row 0 opens its chapter layout and puts the book's name into the page title.
        click(activity.bookList, 0, R.id.cardview_bg);
        assertEquals(View.VISIBLE, activity.chapterLayout.getVisibility());
        assertEquals("নমুনা গ্রন্থ ১", activity.pageTitle.getText().toString());
        assertEquals(2, count(activity.chapterList));
        // This term keeps only chapter 2; clearing it restores both chapters.
        activity.chapterSearch.setText("সাওম");
        assertEquals(1, count(activity.chapterList));
        assertEquals("2", ((HadithActivity.ChapterAdapter) activity.chapterList.getAdapter()).items.get(0).get("chapter_id"));
        activity.chapterSearch.setText("");
        assertEquals(2, count(activity.chapterList));

        click(activity.chapterList, 0, R.id.cardview_bg);
        assertEquals(View.VISIBLE, activity.hadithViewLayout.getVisibility());
        // Chapter row 0 of book row 0 holds hadiths 1 and 2 in that order.
        assertEquals(List.of("1", "2"), ids(activity));
        // row renders the second hadith so its card, section details and narrator line can be
        // checked.
        View second = row(activity.hadithList, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.cardview_main).getVisibility());
        assertEquals("২ দ্বিতীয় পরিচ্ছেদ", ((TextView) second.findViewById(R.id.textview_section_details)).getText().toString());
        assertEquals("বর্ণনাকারী খ হতে বর্ণিত", ((TextView) second.findViewById(R.id.textview_narrator)).getText().toString());

        // Back steps one level at a time: hadiths to chapters, chapters to books, and only from
        // the book list does it finish the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.chapterLayout.getVisibility());
        assertEquals(View.GONE, activity.hadithViewLayout.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.bookLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardMenuCopiesArabicAndBengaliTextWithTheReference() throws Exception {
        HadithActivity activity = openWithBooks();
        click(activity.bookList, 1, R.id.cardview_bg);
        click(activity.chapterList, 0, R.id.cardview_bg);
        // The option icon on the first hadith of book row 1's first chapter opens a PopupMenu;
        // items 1 and 2 are then invoked through its listener.
        click(activity.hadithList, 0, R.id.imageview_option);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Item 1 copies the Arabic text, a blank line, then the reference line.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        String arabic = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(arabic, arabic.startsWith("نص تجريبي ١٢\n\nনমুনা-২, হাদিস নং : ১২ হাদিসের মান : "));
        // Item 2 copies the Bengali text followed by a blank line, replacing the earlier clip.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        String bengali = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(bengali, bengali.startsWith("নমুনা পাঠ: অজু ও সালাত সম্পর্কিত হাদিস।\n\n"));
    }

    /** Runs one search through the dialog; books are picker rows (0-based) to tick first, -1 confirms and reopens the picker. */
    private List<String> search(HadithActivity activity, String text, int radioId, int... books) throws Exception {
        // The search card opens the dialog; the latest dialog is the one just shown.
        activity.searchCard.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_value)).setText(text);
        ((RadioButton) dialog.findViewById(radioId)).setChecked(true);
        // The picker is opened only when rows are given; with none, every book is searched.
        if (books.length > 0) {
            dialog.findViewById(R.id.cardview_book_select).performClick();
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            for (int book : books) {
                // -1 confirms the current ticks, idles so the choice is applied, and reopens the
                // picker for further clicks.
                if (book < 0) {
                    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    dialog.findViewById(R.id.cardview_book_select).performClick();
                    picker = (AlertDialog) ShadowDialog.getLatestDialog();
                } else {
                    // Clicking a row's card in bookSelectionList toggles that book, so clicking an
                    // already ticked row unticks it.
                    click(activity.bookSelectionList, book, R.id.cardview_bg);
                }
            }
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The search finishes asynchronously; searchActive marks that results are shown.
        waitFor(() -> activity.searchActive);
        List<String> found = ids(activity);
        // The empty-result card shows exactly when no hadith matched.
        assertEquals(found.isEmpty() ? View.VISIBLE : View.GONE, activity.emptySearchCard.getVisibility());
        // Back leaves the results so the next call starts from the same screen.
        activity.onBackPressed();
        return found;
    }

    @Test
    public void searchModesNumbersAndBookSelection() throws Exception {
        HadithActivity activity = openWithBooks();
        // radiobutton_hubuhu_mil finds hadiths 1 and 12 across both books, and only 12 when book
        // row 1 alone is picked.
        assertEquals(List.of("1", "12"), search(activity, "সালাত", R.id.radiobutton_hubuhu_mil));
        assertEquals(List.of("12"), search(activity, "সালাত", R.id.radiobutton_hubuhu_mil, 1));
        // The same fragment gives nothing under hubuhu_mil but 1 and 3 under angshik_mil.
        assertEquals(List.of(), search(activity, "কারী ক", R.id.radiobutton_hubuhu_mil));
        assertEquals(List.of("1", "3"), search(activity, "কারী ক", R.id.radiobutton_angshik_mil));
        // Under bakko_mil the narrator phrase finds hadiths 2 and 13.
        assertEquals(List.of("2", "13"), search(activity, "বর্ণনাকারী খ", R.id.radiobutton_bakko_mil));
        assertEquals(List.of(), search(activity, "যাকাত", R.id.radiobutton_angshik_mil));
        // The number term finds only hadith 12 under hubuhu_mil, while "1" under angshik_mil
        // matches 1, 12 and 13 by containment.
        assertEquals(List.of("12"), search(activity, "১২", R.id.radiobutton_hubuhu_mil));
        assertEquals(List.of("1", "12", "13"), search(activity, "1", R.id.radiobutton_angshik_mil));
        // Picking again replaces the choice: the book unticked then is no longer searched.
        assertEquals(List.of("1"), search(activity, "সালাত", R.id.radiobutton_hubuhu_mil, 1, -1, 1, 0));
    }

    @Test
    public void theOptionReplyHidesTheBooksSwitchedOff() throws Exception {
        // Set before opening so the first option reply carries updateCode "2" and dui "OFF".
        backend.put(pathOf(HADITH_OPTION), "{\"updateCode\": \"2\", \"dui\": \"OFF\"}");
        HadithActivity activity = openWithBooks();
        // The option reply is handled after the books are shown, so the test waits for the stored
        // dui flag to turn false.
        waitFor(() -> !activity.prefs.getBoolean("dui", true));
        assertEquals("2", activity.prefs.getString("updateCode_hadis", ""));
        // Book row 0 stays visible while row 1's card is hidden.
        assertEquals(View.VISIBLE, row(activity.bookList, 0).findViewById(R.id.cardview_bg).getVisibility());
        assertEquals(View.GONE, row(activity.bookList, 1).findViewById(R.id.cardview_bg).getVisibility());
    }
}
