/*
 * Callback that takes a PdfRenderer.Page and records its width and height in the owner's pageSizes
 * map under the page index fixed at construction, replacing any earlier entry for that index.
 */
package unnamed;

import android.graphics.pdf.PdfRenderer;
import android.util.Size;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSizeCollector implements Function1 {
    public final PdfRendererCore owner;
    public final int pageIndex;

    public PageSizeCollector(PdfRendererCore owner, int pageIndex) {
        this.owner = owner;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object invoke(Object argument) {
        PdfRenderer.Page page = (PdfRenderer.Page) argument;
        int i = pageIndex;
        owner.pageSizes.put(Integer.valueOf(i), new Size(page.getWidth(), page.getHeight()));
        return Unit.INSTANCE;
    }
}
