/*
 * Dialog click listener whose onClick ignores both the dialog and the button id.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
