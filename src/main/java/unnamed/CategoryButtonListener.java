/*
 * Swaps the masala screen's sections by hand: the question list, the sub-category list and the
 * button's own card are hidden, the category grid is shown, and a flag is set for the back step.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MasalaListActivity;

/**
 * The masala screen's category button: shows the category grid in place of the question list.
 * Back (isMasalaListOpen) returns to the questions.
 */
public final class CategoryButtonListener implements View.OnClickListener {
    public final MasalaListActivity activity;

    public CategoryButtonListener(MasalaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MasalaListActivity activity = this.activity;
        activity.masalaAllLayout.setVisibility(View.GONE);
        activity.categoryAllLayout.setVisibility(View.VISIBLE);
        activity.subCategoryLayout.setVisibility(View.GONE);
        // The button hides itself while the grid it opens is on screen.
        activity.categoryButtonCard.setVisibility(View.GONE);
        activity.isMasalaListOpen = true;
    }
}
