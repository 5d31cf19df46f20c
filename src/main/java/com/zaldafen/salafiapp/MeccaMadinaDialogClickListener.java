/*
 * Empty positive-button listener for the info dialog; clicking still dismisses the dialog.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;

public final class MeccaMadinaDialogClickListener implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int position)
    {

    }
}
