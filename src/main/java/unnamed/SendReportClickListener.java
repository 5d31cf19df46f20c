/*
 * Error-screen button that e-mails the displayed error details through ReportHelper.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.ErrorScreenActivity;

// Sends the error screen's details as a problem report
public final class SendReportClickListener implements View.OnClickListener {
    public final ErrorScreenActivity activity;

    public SendReportClickListener(ErrorScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The body is the error text as shown on screen, then a blank line, then the Bengali
        // prompt asking what went wrong.
        ReportHelper.report(activity, "রিপোর্ট সেন্ড করুন", activity.errorInfoText.getText().toString() + "\n\nকি সমস্যা হয়েছে?\nএখানে লিখুন: ");
    }
}
