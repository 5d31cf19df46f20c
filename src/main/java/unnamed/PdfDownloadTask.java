/*
 * Runnable that does network and file work off the UI thread. It streams the HTTP body into a
 * ".part" file and renames it to the final name only after a complete copy. It then records the
 * path and posts to the activity's handler to show the file. Any IO or runtime failure deletes the
 * part file and posts a step that hides the progress bar and shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zaldafen.salafiapp.PdfViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Type 0 downloads the viewer's PDF (its "pdf" extra) into the app's files directory, saves the
 * path in the viewer's prefs under "&lt;pdf&gt;_FILE_PATH" and shows it. A failed download leaves
 * no file behind and says so.
 */
public final class PdfDownloadTask implements Runnable {
    public final PdfViewActivity activity;
    /**
     * Only type 0 does anything; other values return at once.
     */
    public final int type;

    public PdfDownloadTask(PdfViewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        if (type != 0) {
            return;
        }
        PdfViewActivity activity = this.activity;
        File dir = new File(activity.getFilesDir(), "pdf");
        // The name comes from pdfPath's hashCode in hex, so a path always maps to the same file;
        // e.g. a hashCode of 255 gives "ff.pdf". Two paths with equal hashCodes share one file.
        File file = new File(dir, Integer.toHexString(activity.pdfPath.hashCode()) + ".pdf");
        File part = new File(dir, file.getName() + ".part");
        try {
            // An existing directory passes. If mkdirs fails, the IOException sends the run to the
            // failure path.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            // A malformed result from BackendSetting.apply throws MalformedURLException, an
            // IOException handled below.
            HttpURLConnection connection = (HttpURLConnection) new URL(BackendSetting.apply(activity.pdfPath)).openConnection();
            try {
                // Any status other than 200, e.g. 404, ends in the failure path before a byte is
                // written.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    // read blocks until at least one byte arrives or returns -1 at the end, so the
                    // loop ends only at end of stream.
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            } finally {
                // Runs after the streams close, whether the copy finished or threw.
                connection.disconnect();
            }
            // Copying into ".part" and then renaming keeps a cut-off download from leaving a
            // truncated file under the name the saved path points to.
            if (!part.renameTo(file)) {
                throw new IOException("Cannot move " + part);
            }
            // apply writes asynchronously; the key is pdfPath followed by "_FILE_PATH".
            activity.prefs.edit().putString(activity.pdfPath + "_FILE_PATH", file.getAbsolutePath()).apply();
            // Posted to the activity's handler, so the view work runs on that handler's thread
            // rather than this one.
            activity.handler.post(() -> {
                activity.pdfFile = file;
                activity.showPdf(file);
            });
        } catch (IOException | RuntimeException e) {
            // Also reached on RuntimeException, e.g. a ClassCastException when the connection is
            // not HTTP. delete on a part file that does not exist just returns false.
            part.delete();
            activity.handler.post(() -> {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "বইটি ডাউনলোড করা যায়নি", Toast.LENGTH_SHORT).show();
            });
        }
    }
}
