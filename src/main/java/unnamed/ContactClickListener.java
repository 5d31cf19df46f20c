/*
 * Opens a report prefilled from the hadith search result.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.HadithActivity;

/**
 * The contact button on the hadith search's empty-result card: sends a report that carries the
 * search shown above it.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final HadithActivity activity;

    public ContactClickListener(HadithActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The body is the search summary shown on the card, then a blank line, then a prompt under
        // which the user writes the problem. The first text is the report's title.
        ReportHelper.report(activity, "যোগাযোগ করুন", activity.searchInfoText.getText().toString() + "\n\n" + "কি সমস্যা হয়েছে?\nএখানে লিখুন: ");
    }
}
