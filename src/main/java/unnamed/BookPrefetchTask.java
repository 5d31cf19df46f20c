/*
 * For type 0, serializes allBooks with Gson into ALL_BOOK_LIST under the app's files directory,
 * overwriting the previous copy. Any other type does nothing.
 */
package unnamed;

import com.google.gson.Gson;
import com.zaldafen.salafiapp.BookListActivity;

import java.io.File;

/**
 * Type 0 saves the downloaded book list as JSON to the file ALL_BOOK_LIST in the app's files
 * directory, where BookListActivity reads it when offline.
 */
public final class BookPrefetchTask implements Runnable {
    public final BookListActivity activity;
    public final int type;

    public BookPrefetchTask(BookListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 0) {
            String filePath = new File(activity.getApplicationContext().getFilesDir(), "ALL_BOOK_LIST").getAbsolutePath();
            FileUtils.writeFile(filePath, new Gson().toJson(activity.allBooks));
        }
    }
}
