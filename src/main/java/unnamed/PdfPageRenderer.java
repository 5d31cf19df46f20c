/*
 * Function1 that renders the PdfRenderer.Page it receives into the bitmap fixed at construction
 * and returns Unit; null clip and transform mean the page is drawn across the whole bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PdfPageRenderer implements Function1 {

    public final Bitmap bitmap;

    public PdfPageRenderer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        ((PdfRenderer.Page) obj).render(this.bitmap, null, null, 1);
        return Unit.INSTANCE;
    }
}
