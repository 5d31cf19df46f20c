package com.zaldafen.salafiapp;

import android.content.DialogInterface;

/** Handler for the download dialog's "বাতিল" button that takes no action. */
public final class ListCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
