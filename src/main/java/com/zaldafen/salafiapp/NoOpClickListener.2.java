/*
 * A dialog button listener whose onClick does nothing, so the button just dismisses the dialog.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
