package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.PrayDuaListActivity;

public final class ShareOnClickListener implements View.OnClickListener {
    public final PrayDuaListActivity activity;
    public ShareOnClickListener(PrayDuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Sends the open duas' text, two newlines and a fixed prompt, with a fixed title,
        // through ReportHelper.report.
        ReportHelper.report(this.activity, "\u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u09b8\u09c7\u09a8\u09cd\u09a1 \u0995\u09b0\u09c1\u09a8", this.activity.buildShareText() + "\n\n" + "\u0995\u09bf \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7?\n\u098f\u0996\u09be\u09a8\u09c7 \u09b2\u09bf\u0996\u09c1\u09a8: ");
    }
}
