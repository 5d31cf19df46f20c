/*
 * When run, serializes one activity's list to JSON with Gson and writes it to a file in the app's
 * files directory. Type 0 writes BookListActivity.categories to BOOK_CATEGORY_LIST; any other type
 * writes SalafiMadrasahActivity.listResults to MADRASAH_LIST_ALL.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zaldafen.salafiapp.BookListActivity;
import com.zaldafen.salafiapp.SalafiMadrasahActivity;

import java.io.File;

public final class SaveListRunnable implements Runnable {
    public final int type; public final AppCompatActivity activity;

    /**
     * The activity must match the type: 0 needs a BookListActivity and any other value a
     * SalafiMadrasahActivity, or run throws ClassCastException.
     */
    public SaveListRunnable(AppCompatActivity obj, int type) {
        this.type = type;
         this.activity = obj;
    }

    @Override public void run() {
        switch (type) {
            case 0:
                // First save task (categories list)
                String filePath = new File(((BookListActivity) activity).getApplicationContext().getFilesDir(), "BOOK_CATEGORY_LIST").getAbsolutePath();
                FileUtils.writeFile(filePath, new Gson().toJson(((BookListActivity) activity).categories));
                break;
            default:
                // Second save task (madrasah list)
                String filePath2 = new File(((SalafiMadrasahActivity) activity).getApplicationContext().getFilesDir(), "MADRASAH_LIST_ALL").getAbsolutePath();
                FileUtils.writeFile(filePath2, new Gson().toJson(((SalafiMadrasahActivity) activity).listResults));
                break;
        }
    }
}
