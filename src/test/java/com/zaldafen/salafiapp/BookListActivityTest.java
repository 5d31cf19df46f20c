/*
 * Drives BookListActivity against canned backend replies from LibraryTestSupport. The book list
 * and the category list load into their recyclers and are written to the files ALL_BOOK_LIST and
 * BOOK_CATEGORY_LIST in the app's files directory. The search boxes filter by name, a category tap
 * shows only that category's books, and back steps from category books to categories to the full
 * list. The cached files are used offline, and a book tap hands name, logo and pdf to
 * PdfViewActivity.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest extends LibraryTestSupport {
    private static final String ALL_BOOK_LIST = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9ib29rLXBkZi1hcGkvYm9va2xpc3QtYWxsLnBo\ncA==";
    private static final String BOOK_CATEGORY_LIST = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9ib29rLXBkZi1hcGkvYm9vay1jYXRhZ29yaS5w\naHA=";
    /**
     * Three books, two in category 1 and one in category 2, so the category views below hold 2 and
     * 1 books.
     */
    private static final String BOOKS = "[{\"name\": \"Book One\", \"logo\": \"\", \"pdf\": \"https://books.invalid/files/one.pdf\", \"categoryID\": 1},"
            + " {\"name\": \"Book Two\", \"logo\": \"\", \"pdf\": \"https://books.invalid/files/two.pdf\", \"categoryID\": 2},"
            + " {\"name\": \"Book Three\", \"logo\": \"\", \"pdf\": \"https://books.invalid/files/three.pdf\", \"categoryID\": 1}]";
    /**
     * Category id 1 ends up in row 0 and id 2 in row 1 of the category recycler, which the row
     * clicks below rely on.
     */
    private static final String CATEGORIES = "[{\"id\": 1, \"name\": \"Aqidah\", \"logo\": \"\"}, {\"id\": 2, \"name\": \"Fiqh\", \"logo\": \"\"}]";

    @Before
    public void setUp() throws Exception {
        // Each endpoint constant goes through pathOf to register its reply; the activity gets
        // these lists only if it requests the same endpoints.
        backend.put(pathOf(ALL_BOOK_LIST), BOOKS);
        backend.put(pathOf(BOOK_CATEGORY_LIST), CATEGORIES);
    }

    /**
     * Reads from adapter.items, which holds the current filtered list, so row 0 after a search is
     * the first match.
     */
    private static String nameAt(BookListActivity.BookAdapter adapter, int i) {
        return adapter.items.get(i).get("name").toString();
    }

    @Test
    public void booksAndCategoriesComeFromTheBackendAreCachedSearchedAndFilteredByCategory() throws Exception {
        BookListActivity activity = open(BookListActivity.class);
        File books = new File(app.getFilesDir(), "ALL_BOOK_LIST");
        File categories = new File(app.getFilesDir(), "BOOK_CATEGORY_LIST");
        // Loading and caching run off the test thread, so the test waits until both recyclers are
        // filled and both cache files exist.
        waitFor(() -> count(activity.bookRecycler) == 3 && count(activity.categoryRecycler) == 2 && books.exists() && categories.exists());
        assertEquals(View.GONE, activity.bookLoadingLayout.getVisibility());
        assertTrue(new String(Files.readAllBytes(books.toPath()), StandardCharsets.UTF_8).contains("Book Three"));

        // The match ignores case: the lower-case "two" keeps only "Book Two", and clearing the
        // text restores all three.
        activity.bookSearchEdit.setText("two");
        assertEquals(1, count(activity.bookRecycler));
        assertEquals("Book Two", nameAt((BookListActivity.BookAdapter) activity.bookRecycler.getAdapter(), 0));
        activity.bookSearchEdit.setText("");
        assertEquals(3, count(activity.bookRecycler));

        activity.categoryButton.performClick();
        assertEquals(View.VISIBLE, activity.categoryBgLayout.getVisibility());
        // "fiq" keeps only the Fiqh category; the text is cleared again so both rows exist for the
        // clicks below.
        activity.categorySearchEdit.setText("fiq");
        assertEquals(1, count(activity.categoryRecycler));
        activity.categorySearchEdit.setText("");
        // Row 1 is Fiqh (id 2), whose only book is Book Two.
        click(activity.categoryRecycler, 1, R.id.cardview_img);
        waitFor(() -> count(activity.categoryBookRecycler) == 1);
        assertEquals("Book Two", nameAt((BookListActivity.BookAdapter) activity.categoryBookRecycler.getAdapter(), 0));
        // Back from a category's books returns to the category grid, not to the main list.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.categoryBgLayout.getVisibility());
        assertEquals(View.GONE, activity.categoryBookRecycler.getVisibility());
        // Row 0 is Aqidah (id 1), holding Book One and Book Three.
        click(activity.categoryRecycler, 0, R.id.cardview_img);
        waitFor(() -> count(activity.categoryBookRecycler) == 2);
        // Two backs: the first leaves the category books, the second closes the category view and
        // brings back the list and the category button.
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.bookListBgLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.categoryButton.getVisibility());
    }

    @Test
    public void offlineTheCachedListsStillShow() throws Exception {
        // The cache files hold the full lists while the backend would answer an empty book list,
        // so three books offline can only come from the cache.
        Files.write(new File(app.getFilesDir(), "ALL_BOOK_LIST").toPath(), BOOKS.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(app.getFilesDir(), "BOOK_CATEGORY_LIST").toPath(), CATEGORIES.getBytes(StandardCharsets.UTF_8));
        backend.put(pathOf(ALL_BOOK_LIST), "[]");
        offline(app);
        BookListActivity activity = open(BookListActivity.class);
        waitFor(() -> count(activity.bookRecycler) == 3 && count(activity.categoryRecycler) == 2);
    }

    @Test
    public void aBookTapOpensTheViewerWithItsNameLogoAndPdf() throws Exception {
        BookListActivity activity = open(BookListActivity.class);
        waitFor(() -> count(activity.bookRecycler) == 3);
        // The row's map is captured before the click so the intent extras are compared with the
        // adapter's own values.
        HashMap<String, Object> first = ((BookListActivity.BookAdapter) activity.bookRecycler.getAdapter()).items.get(0);
        click(activity.bookRecycler, 0, R.id.cardview_img);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(first.get("name"), started.getStringExtra("name"));
        assertEquals(first.get("logo"), started.getStringExtra("logo"));
        assertEquals(first.get("pdf"), started.getStringExtra("pdf"));
    }
}
