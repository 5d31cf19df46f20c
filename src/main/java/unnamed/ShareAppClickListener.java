/*
 * Shares a short Bengali description of the app plus a link through the system share chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zaldafen.salafiapp.MainActivity;

// Home card: shares the app's link (AppData "appLink", else the website, else the app's own site)
public final class ShareAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The link is chosen in order: appLink, then appWebsite, then a link built into the code.
        // Each later step is tried only when the one before gives an empty string.
        String link = activity.prefs.getString("appLink", "");
        if (link.isEmpty()) {
            link = activity.prefs.getString("appWebsite", "");
        }
        if (link.isEmpty()) {
            // The last fallback is stored encoded and is decoded at run time by
            // AppUtils.decodeBase64.
            link = AppUtils.decodeBase64("aHR0cHM6Ly9zYWxhZmkubXVhemJpbmltcmFuLnRvcA==");
        }
        // ACTION_SEND with the text/plain type lets any app that accepts plain text receive the
        // message.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "সালাফী অ্যাপ: কুরআন, হাদিস, সালাতের সময়, দোয়া, বই ও আরও অনেক কিছু।\n" + link);
        activity.startActivity(Intent.createChooser(share, "শেয়ার করুন"));
    }
}
