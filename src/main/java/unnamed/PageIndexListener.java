/*
 * Function callback that renders the page at the given index with the viewer's renderer core,
 * sized to the viewer's recycler view.
 */
package unnamed;

import com.rajat.pdfviewer.PdfRendererView;

public final class PageIndexListener implements Function1 {
    public final PdfRendererView view;

    public PageIndexListener(PdfRendererView pdfRendererView) {
        this.view = pdfRendererView;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        PdfRendererView pdfRendererView = this.view;
        PdfRendererCore pdfRendererCore = pdfRendererView.b;
        // A renderer core that has not been assigned yet is reported through
        // throwUninitializedPropertyAccessException under the name pdfRendererCore.
        if (pdfRendererCore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfRendererCore");
            throw null;
        }
        pdfRendererCore.renderPage(intValue, pdfRendererView.getRecyclerView().getWidth(), pdfRendererView.getRecyclerView().getHeight(), 0);
        return Unit.INSTANCE;
    }
}
