/*
 * Dialog click listener that, for any button, hands a TaskRunnable3 built from the stored
 * PdfViewerActivity and the argument 1 to that activity's UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.rajat.pdfviewer.PdfViewerActivity;

public final class PdfViewerDialogClickListener implements DialogInterface.OnClickListener {

    public final PdfViewerActivity activity;

    public PdfViewerDialogClickListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean z = PdfViewerActivity.u;
        PdfViewerActivity pdfViewerActivity = this.activity;
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise.
        pdfViewerActivity.runOnUiThread(new TaskRunnable3(pdfViewerActivity, 1));
    }
}
