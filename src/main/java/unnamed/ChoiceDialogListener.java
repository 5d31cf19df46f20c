/*
 * Acts on the salat time method choice. Item 0 stores "Location" under TIME_METHOD and leaves the
 * screen as it is. Any other item hands over to ManualLocationActivity and closes this screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaldafen.salafiapp.ManualLocationActivity;
import com.zaldafen.salafiapp.SalatTimeActivity;

/**
 * The choice in the salat time method dialog (DialogOrPickerClickListener): item 0 keeps prayer
 * times on the device location, item 1 opens the manual location screen, which stores the place and
 * reopens prayer times for it.
 */
public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final SalatTimeActivity activity;
    public final int mode;

    public ChoiceDialogListener(SalatTimeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed before either branch, so the dialog never stays open after a choice.
        dialog.dismiss();
        if (which == 0) {
            // commit writes synchronously, so the choice is stored before the method returns.
            activity.preferences.edit().putString("TIME_METHOD", "Location").commit();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), ManualLocationActivity.class);
        // The extra tells the manual screen which screen to reopen once the place is saved.
        intent.putExtra("screen", "SALAT_TIME");
        activity.startActivity(intent);
        // Finished because the manual screen reopens prayer times itself; staying open would leave
        // an older copy beneath it.
        activity.finish();
    }
}
