/*
 * A positive-button listener for the donation dialog that does nothing itself; the dialog's own
 * button handling closes it.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;

public final class DonateDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
