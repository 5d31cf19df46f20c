/*
 * Tests the PDF screen. The file is downloaded into the app's storage, and its path is saved under
 * the PDF address plus "_FILE_PATH". A second open reads that file with no request and no toast. A
 * download that fails leaves neither a saved path nor a file. Offline with nothing cached, the
 * screen shows a dialog whose positive button finishes it.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest extends LibraryTestSupport {
    /**
     * Only the path of this address, /files/one.pdf, is registered with the backend in setUp.
     */
    private static final String PDF_URL = "https://books.invalid/files/one.pdf";
    /**
     * A minimal one-page PDF. ISO_8859_1 maps each character to one byte, so the saved file can be
     * compared byte for byte.
     */
    private static final byte[] PDF = ("%PDF-1.1\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 100 100] >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);

    @Before
    public void setUp() throws Exception {
        // The file is written into folder's root under the name that the registered response gives
        // for the path.
        Files.write(folder.getRoot().toPath().resolve("one.pdf"), PDF);
        backend.put("/files/one.pdf", "{\"file\": \"one.pdf\"}");
    }

    /**
     * Every open uses the same address, so a second open finds the path saved by the first.
     */
    private PdfViewActivity openBook() {
        Intent intent = new Intent(app, PdfViewActivity.class)
                .putExtra("name", "Book One").putExtra("logo", "").putExtra("pdf", PDF_URL);
        return Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsThePdfHandsItToTheViewAndASecondOpenUsesTheFileWithoutARequest() throws Exception {
        PdfViewActivity activity = openBook();
        assertEquals("Book One", activity.titleView.getText().toString());
        // Both conditions are needed: the page count proves the view got the file, and the hidden
        // progress bar proves loading has ended.
        waitFor(() -> activity.pdfView.getTotalPageCount() == 1 && activity.progressBar.getVisibility() == View.GONE);
        String saved = activity.prefs.getString(PDF_URL + "_FILE_PATH", null);
        assertEquals(activity.pdfFile.getAbsolutePath(), saved);
        assertArrayEquals(PDF, Files.readAllBytes(new File(saved).toPath()));

        // With the backend stopped and toasts cleared, any network attempt on the second open
        // would fail and leave a toast, which the null check rules out.
        backend.stop();
        ShadowToast.reset();
        PdfViewActivity again = openBook();
        // One idle is enough, because the cached file loads without waiting on a download.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(saved, again.pdfFile.getAbsolutePath());
        assertEquals(1, again.pdfView.getTotalPageCount());
        assertEquals(View.GONE, again.progressBar.getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aFailedDownloadSavesNothing() throws Exception {
        backend.stop();
        PdfViewActivity activity = openBook();
        // The progress bar still ends hidden on failure, which is the only sign the test can wait
        // for.
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        assertNull(activity.prefs.getString(PDF_URL + "_FILE_PATH", null));
        // The pdf directory may exist after a failed download, but it must then be empty.
        assertFalse(new File(app.getFilesDir(), "pdf").exists() && new File(app.getFilesDir(), "pdf").list().length > 0);
    }

    @Test
    public void offlineWithoutACachedFileShowsTheDialogAndItsButtonCloses() {
        offline(app);
        PdfViewActivity activity = openBook();
        // Offline with no saved path, the screen opens a dialog instead of trying to download.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
