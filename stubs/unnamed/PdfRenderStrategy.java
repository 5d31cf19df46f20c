package unnamed;

/**
 * Stand-in for the Pdf-Viewer library's page-cache strategy enum (io.github.afreakyelf:Pdf-Viewer,
 * com.rajat.pdfviewer.util.CacheStrategy in its later releases), under the name the app uses.
 * Only the value the app passes is here.
 */
public enum PdfRenderStrategy {
    MAXIMIZE_PERFORMANCE
}
