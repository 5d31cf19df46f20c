/*
 * Copies the open duas' text to the system clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.zaldafen.salafiapp.PrayDuaListActivity;

/** The dua view's copy button: puts the open duas' text on the clipboard. */
public final class CopyClickListener implements View.OnClickListener {
    public final PrayDuaListActivity activity;

    public CopyClickListener(PrayDuaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text comes from buildShareText, so what is copied matches what that method gives for
        // sharing. The label "clipboard" is clip metadata and is not pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", activity.buildShareText()));
    }
}
