/*
 * Dialog button listener bound to one PdfViewerActivity. Whatever the button index, a press calls
 * the activity's k with the activity's own n field.
 */
package unnamed;

import android.content.DialogInterface;

import com.rajat.pdfviewer.PdfViewerActivity;

public final class PdfDialogClickListener implements DialogInterface.OnClickListener {
    public final PdfViewerActivity activity;

    public PdfDialogClickListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PdfViewerActivity activity = this.activity;
        activity.k(activity.n);
    }
}
