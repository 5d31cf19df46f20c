/*
 * Tests the masala list screen against the three JSON lists that setUp registers on the shared
 * backend: questions, categories and subcategories. Each list is downloaded, written to a file
 * under the app's files directory and marked installed with the update code read from "App Data".
 * The first test walks search, category and then subcategory navigation, the answer dialog and the
 * back steps. The second test checks cache rules. Files are served while the update code is not
 * newer than the installed one, and offline even when it is newer. Once online again, a newer code
 * replaces all three files.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MasalaListActivityTest extends LibraryTestSupport {
    /**
     * These literals must match the ones the screen requests, since setUp keys each backend
     * response by pathOf of the literal.
     */
    private static final String MASALA_ALL = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tYXNhbGEtYXBpL21hc2FsYS1hbGwtbGlzdC5w\naHA=";
    private static final String MASALA_CATEGORY = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tYXNhbGEtYXBpL21hc2FsYS1jYXRhZ29yeS5w\naHA=";
    private static final String MASALA_SUB_CATEGORY = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9tYXNhbGEtYXBpL21hc2FsYS1zdWJDYXRhZ29y\neS5waHA=";
    /**
     * "catagory" holds a subcategory id: two questions belong to 10, one to 11 and one to 20.
     */
    private static final String QUESTIONS = "[{\"name\": \"How is wudu made?\", \"ans1\": \"Answer wudu 1\", \"ans2\": \"Answer wudu 2\", \"catagory\": \"10\"},"
            + " {\"name\": \"What breaks wudu?\", \"ans1\": \"Answer break 1\", \"ans2\": \"Answer break 2\", \"catagory\": \"10\"},"
            + " {\"name\": \"When is Fajr?\", \"ans1\": \"Answer fajr 1\", \"ans2\": \"\", \"catagory\": \"11\"},"
            + " {\"name\": \"Who must fast?\", \"ans1\": \"Answer fast 1\", \"ans2\": \"\", \"catagory\": \"20\"}]";
    private static final String CATEGORIES = "[{\"id\": 1, \"name\": \"Salat\", \"image\": \"\"}, {\"id\": 2, \"name\": \"Sawm\", \"image\": \"\"}]";
    /**
     * "main" links each subcategory to a category id. For example, Salat (1) owns Wudu (10) and
     * Times (11), and Wudu holds the two wudu questions.
     */
    private static final String SUB_CATEGORIES = "[{\"id\": \"10\", \"name\": \"Wudu\", \"main\": \"1\"}, {\"id\": \"11\", \"name\": \"Times\", \"main\": \"1\"},"
            + " {\"id\": \"20\", \"name\": \"Fasting\", \"main\": \"2\"}]";

    @Before
    public void setUp() throws Exception {
        backend.put(pathOf(MASALA_ALL), QUESTIONS);
        backend.put(pathOf(MASALA_CATEGORY), CATEGORIES);
        backend.put(pathOf(MASALA_SUB_CATEGORY), SUB_CATEGORIES);
    }

    private void updateCode(int code) {
        // commit() writes synchronously, so the activity opened next already reads the new code.
        app.getSharedPreferences("App Data", Context.MODE_PRIVATE).edit().putInt("masala_update_code", code).commit();
    }

    private File file(String name) {
        return new File(app.getFilesDir(), name);
    }

    @Test
    public void listsDownloadAndInstallThenSearchCategoriesSubCategoriesAndTheAnswer() throws Exception {
        // With code 3 and no cached files, the screen downloads all three lists, writes them and
        // records 3 as installed_masala_code.
        updateCode(3);
        MasalaListActivity activity = open(MasalaListActivity.class);
        waitFor(() -> count(activity.allMasalaRecycler) == 4 && count(activity.categoryRecycler) == 2 && activity.subCategoryItems.size() == 3
                && file("DATA_MASALA_ALL").exists() && file("DATA_MASALA_CATEGORY_ALL").exists() && file("DATA_MASALA_SUB_CATEGORY_ALL").exists());
        assertEquals(3, activity.appPrefs.getInt("installed_masala_code", 0));

        // "wudu" matches exactly the two wudu questions; clearing the text restores the full list
        // of four.
        activity.searchEditText.setText("wudu");
        assertEquals(2, count(activity.allMasalaRecycler));
        activity.searchEditText.setText("");

        activity.categoryButtonCard.performClick();
        assertEquals(View.VISIBLE, activity.categoryAllLayout.getVisibility());
        // Row 0 is Salat, whose subcategories are 10 and 11, hence the count of two.
        click(activity.categoryRecycler, 0, R.id.cardview_img);
        assertEquals("Salat", activity.categoryNameText.getText().toString());
        assertEquals(2, count(activity.subCategoryRecycler));
        // Choosing Wudu (10) shows the question list filtered to its two questions.
        click(activity.subCategoryRecycler, 0, R.id.cardview_bg);
        assertEquals(View.VISIBLE, activity.masalaAllLayout.getVisibility());
        assertEquals(2, count(activity.allMasalaRecycler));

        click(activity.allMasalaRecycler, 1, R.id.cardview_bg);
        // The clicked question is read back from the adapter rather than hard-coded, so the check
        // does not depend on row order; the question text only ends with the name, allowing for
        // whatever comes before it.
        HashMap<String, Object> question = ((MasalaListActivity.MasalaQuestionAdapter) activity.allMasalaRecycler.getAdapter()).masalaQuestions.get(1);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals(question.get("ans1"), ((TextView) answer.findViewById(R.id.textview_ans1)).getText().toString());
        assertTrue(((TextView) answer.findViewById(R.id.textview_question)).getText().toString().endsWith(question.get("name").toString()));

        // Back leaves the filtered list for the subcategory layout. The name card jumps to the
        // category grid, and back from there shows the full list of four again.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.subCategoryLayout.getVisibility());
        activity.categoryNameCard.performClick();
        assertEquals(View.VISIBLE, activity.categoryAllLayout.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.masalaAllLayout.getVisibility());
        assertEquals(4, count(activity.allMasalaRecycler));
    }

    @Test
    public void theCacheServesUntilTheUpdateCodeIsNewerAndOfflineEvenWhenStale() throws Exception {
        String cached = "[{\"name\": \"Cached question\", \"ans1\": \"a\", \"ans2\": \"b\", \"catagory\": \"10\"}]";
        // Pre-written files hold a single cached question, so a count of one proves the cache was
        // used and a count of four proves a download.
        Files.write(file("DATA_MASALA_ALL").toPath(), cached.getBytes(StandardCharsets.UTF_8));
        Files.write(file("DATA_MASALA_CATEGORY_ALL").toPath(), CATEGORIES.getBytes(StandardCharsets.UTF_8));
        Files.write(file("DATA_MASALA_SUB_CATEGORY_ALL").toPath(), SUB_CATEGORIES.getBytes(StandardCharsets.UTF_8));

        // No update code has been stored yet, and the cached one-question list is what shows.
        MasalaListActivity equalCodes = open(MasalaListActivity.class);
        waitFor(() -> count(equalCodes.allMasalaRecycler) == 1 && count(equalCodes.categoryRecycler) == 2);

        updateCode(2);
        // Code 2 is now newer than the installed one, but offline the stale files are still shown.
        offline(app);
        MasalaListActivity offlineStale = open(MasalaListActivity.class);
        waitFor(() -> count(offlineStale.allMasalaRecycler) == 1);

        online(app);
        MasalaListActivity newer = open(MasalaListActivity.class);
        // Back online, the newer code makes the screen download all four questions, record 2 as
        // installed and rewrite the question file.
        waitFor(() -> count(newer.allMasalaRecycler) == 4 && newer.appPrefs.getInt("installed_masala_code", 0) == 2);
        assertTrue(new String(Files.readAllBytes(file("DATA_MASALA_ALL").toPath()), StandardCharsets.UTF_8).contains("Who must fast?"));
    }
}
