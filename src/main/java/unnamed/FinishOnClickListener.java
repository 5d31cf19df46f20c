/*
 * Dialog click listener that, for any button, finishes whichever activity host holds at the moment
 * of the click.
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final ActivityHolder host;

    public FinishOnClickListener(ActivityHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        this.host.activity.finish();
    }
}
