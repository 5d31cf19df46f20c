/*
 * Runnable that turns the activity's masalaItems into JSON with Gson and writes it to
 * DATA_MASALA_ALL in the app's files directory. It then copies masala_update_code into
 * installed_masala_code.
 */
package unnamed;

import com.google.gson.Gson;
import com.zaldafen.salafiapp.MasalaListActivity;

import java.io.File;

/**
 * Saves the downloaded masala questions to DATA_MASALA_ALL and records the content update code
 * they were downloaded under as installed_masala_code, so isUpdateNeeded stops asking for them.
 */
public final class MasalaBackgroundLoader implements Runnable {
    public final MasalaListActivity activity;

    public MasalaBackgroundLoader(MasalaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String filePath = new File(activity.getApplicationContext().getFilesDir(), "DATA_MASALA_ALL").getAbsolutePath();
        FileUtils.writeFile(filePath, new Gson().toJson(activity.masalaItems));
        // When masala_update_code was never stored, the installed code becomes
        // MasalaListActivity.DEFAULT_INDEX + 1.
        int updateCode = activity.appPrefs.getInt("masala_update_code", MasalaListActivity.DEFAULT_INDEX + 1);
        // Written after writeFile returns, and committed synchronously, so the code is recorded
        // only after the write call.
        activity.appPrefs.edit().putInt("installed_masala_code", updateCode).commit();
    }
}
