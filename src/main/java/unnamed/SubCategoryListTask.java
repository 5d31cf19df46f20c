/*
 * Background runnable that serializes the masala screen's sub-category list to JSON and writes it
 * to a file in app-private storage.
 */
package unnamed;

import com.google.gson.Gson;
import com.zaldafen.salafiapp.MasalaListActivity;

import java.io.File;

/** Saves the downloaded masala sub-categories to DATA_MASALA_SUB_CATEGORY_ALL. */
public final class SubCategoryListTask implements Runnable {
    public final MasalaListActivity activity;

    public SubCategoryListTask(MasalaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String filePath = new File(activity.getApplicationContext().getFilesDir(), "DATA_MASALA_SUB_CATEGORY_ALL").getAbsolutePath();
        // The list is read when the task runs, not when it is built, so it saves whatever the
        // activity holds at that moment.
        FileUtils.writeFile(filePath, new Gson().toJson(activity.subCategoryItems));
    }
}
