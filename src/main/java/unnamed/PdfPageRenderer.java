package unnamed;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;

/**
 * Renders one PDF page into the bitmap given at construction.
 */
public final class PdfPageRenderer implements cc0 {

    public final Bitmap bitmap;

    public PdfPageRenderer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        ((PdfRenderer.Page) obj).render(this.bitmap, null, null, 1);
        return bv1.a;
    }
}
