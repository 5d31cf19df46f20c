/*
 * Makes the category name card act as a back button.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MasalaListActivity;

/** The category name card above the sub-category list: steps back to the category grid. */
public final class CategoryNameListener implements View.OnClickListener {
    public final MasalaListActivity activity;

    public CategoryNameListener(MasalaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Goes through onBackPressed, so the card and the back key share one set of state changes.
        activity.onBackPressed();
    }
}
