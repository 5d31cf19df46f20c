/*
 * Unlike the library view, which shows the pages and reports loading, progress and page changes,
 * this one ignores the strategy and the last two arguments and only ever posts a(path) or onError.
 */
package com.rajat.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PdfRenderStrategy;

/**
 * Stand-in for the PDF view of the Pdf-Viewer library (io.github.afreakyelf:Pdf-Viewer), with the
 * members PdfViewActivity calls under the names it calls them (the served 2.1.1 lacks them). It
 * renders nothing: it takes the file, counts its pages (Android's PdfRenderer where it runs, else
 * the page objects in the file) and reports success with the file's path, or an error, to the
 * status listener.
 */
public class PdfRendererView extends FrameLayout {
    /**
     * The lookahead skips /Type /Pages tree nodes, so each leaf page object counts once.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private a statusListener;
    private int totalPageCount;

    public PdfRendererView(Context context) {
        super(context);
    }

    public PdfRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Status callbacks: a(path) load done, b() render done, c()/d() loading, e() page change. */
    public interface a {
        void a(String absolutePath);

        void b();

        void c();

        void d();

        void e();

        void onError(Throwable error);
    }

    public void setStatusListener(a listener) {
        this.statusListener = listener;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    /** Opens the file; the result reaches the status listener once the current message is done. */
    public void a(File file, PdfRenderStrategy strategy, Object unused1, Object unused2) {
        Throwable failure = null;
        try {
            totalPageCount = countPages(file);
            if (totalPageCount <= 0) {
                failure = new IOException("No pages in " + file);
            }
        } catch (IOException e) {
            failure = e;
        }
        final Throwable error = failure;
        post(() -> {
            if (statusListener == null) {
                return;
            }
            if (error == null) {
                statusListener.a(file.getAbsolutePath());
            } else {
                statusListener.onError(error);
            }
        });
    }

    private static int countPages(File file) throws IOException {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            return renderer.getPageCount();
        } catch (IOException e) {
            throw e;
        } catch (Throwable platformMissing) {
            // No PDF renderer on this platform (a JVM test run): count the page objects instead.
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) {
                throw new IOException("Not a PDF: " + file);
            }
            int pages = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                pages++;
            }
            return pages;
        }
    }
}
