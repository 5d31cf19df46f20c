package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaldafen.salafiapp.BookListActivity;

/**
 * Opens SadkaZariyahActivity, named by class name so this listener does not need that screen to
 * compile.
 */
public final class OpenSadkaZariyahListener implements View.OnClickListener {
    public final BookListActivity activity;

    public OpenSadkaZariyahListener(BookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context context  = this.activity;
        // The application context only supplies the package for the component. Starting from the
        // activity means no new-task flag is needed.
        Intent intent = new Intent().setClassName(context.getApplicationContext(), "com.zaldafen.salafiapp.SadkaZariyahActivity");
        context.startActivity(intent);
    }
}
