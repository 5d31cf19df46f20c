/*
 * Dialog button listener with an empty body; Android alert dialogs dismiss themselves after a
 * button click.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
