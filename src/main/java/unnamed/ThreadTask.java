/*
 * Runs on the hadith data thread. For type 1 it opens the hadith database for writing, lets
 * HadithImporter fill it and closes it, and only on success posts the completion step to the main
 * looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Work posted to a HadithDataThread. Type 1 imports the hadith.db.enc asset into the hadith
 * database, then posts the completion step (TaskRunnable3 type 0) to the main thread. A failed
 * import is logged and leaves hadith_data_added unset, so the next start tries again.
 */
public final class ThreadTask implements Runnable {
    public final HadithDataThread thread;
    public final int type;

    public ThreadTask(HadithDataThread thread, int type) {
        this.thread = thread;
        this.type = type;
    }

    @Override
    public void run() {
        // Only type 1 has any work; every other type returns at once.
        if (type != 1) {
            return;
        }
        HadithDatabase database = new HadithDatabase(thread.activity);
        try {
            HadithImporter importer = new HadithImporter();
            // The importer's database must be set before the import call.
            importer.database = database.getWritableDatabase();
            importer.importFromGzippedJson(thread.activity);
        } catch (Exception e) {
            Log.e("ThreadTask", "hadith import failed", e);
            return;
        } finally {
            // The finally block closes the database helper on both paths, including the return
            // after a failure.
            database.close();
        }
        // Reached only when the import did not throw.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable3(thread, 0));
    }
}
