/*
 * Click listener that closes its BookListActivity with finishAfterTransition, so any exit
 * transition runs before the activity goes away.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.BookListActivity;

public final class BookListBackClickListener implements View.OnClickListener {
    public final BookListActivity activity;

    public BookListBackClickListener(BookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishAfterTransition();
    }
}
