/*
 * For type 1, serializes jelaResults with Gson into MADRASAH_JELA under the app's files directory,
 * overwriting the previous copy. Any other type does nothing.
 */
package unnamed;

import com.google.gson.Gson;
import com.zaldafen.salafiapp.SalafiMadrasahActivity;

import java.io.File;

/**
 * Type 1 saves the downloaded district list as JSON to the file MADRASAH_JELA, which the madrasah
 * finder reads when offline.
 */
public final class BackgroundTask implements Runnable {
    public final SalafiMadrasahActivity activity;
    public final int type;

    public BackgroundTask(SalafiMadrasahActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1) {
            String filePath = new File(activity.getApplicationContext().getFilesDir(), "MADRASAH_JELA").getAbsolutePath();
            FileUtils.writeFile(filePath, new Gson().toJson(activity.jelaResults));
        }
    }
}
