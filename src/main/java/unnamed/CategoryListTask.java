/*
 * Writes the activity's category list as Gson JSON into a file in the app's private files
 * directory. categoryItems is read when run executes, not when the task is built.
 */
package unnamed;

import com.google.gson.Gson;
import com.zaldafen.salafiapp.MasalaListActivity;

import java.io.File;

/** Saves the downloaded masala categories to DATA_MASALA_CATEGORY_ALL. */
public final class CategoryListTask implements Runnable {
    public final MasalaListActivity activity;

    public CategoryListTask(MasalaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String filePath = new File(activity.getApplicationContext().getFilesDir(), "DATA_MASALA_CATEGORY_ALL").getAbsolutePath();
        FileUtils.writeFile(filePath, new Gson().toJson(activity.categoryItems));
    }
}
