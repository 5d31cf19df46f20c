/*
 * Takes the dua text that the dua list screen builds and sends it to another app.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zaldafen.salafiapp.PrayDuaListActivity;

/** The dua view's share button: shares the open duas' text as plain text through a chooser. */
public final class ShareClickListener implements View.OnClickListener {
    public final PrayDuaListActivity activity;

    public ShareClickListener(PrayDuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // buildShareText is called at click time, so the text matches the duas that are open at
        // that moment.
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.buildShareText());
        shareIntent.setType("text/plain");
        // createChooser shows the app picker every time instead of using a saved default app.
        activity.startActivity(Intent.createChooser(shareIntent, "দো'আ শেয়ার করুন"));
    }
}
