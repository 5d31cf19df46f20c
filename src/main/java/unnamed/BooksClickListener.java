/*
 * PageOpener.open receives the home screen, the BookListActivity class and the card's image view
 * imageBook.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.BookListActivity;

// Home card: opens the book list
public final class BooksClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BooksClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PageOpener.open(activity, BookListActivity.class, activity.imageBook);
    }
}
