/*
 * Dialog button listener whose onClick ignores both arguments and does nothing.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;

public final class NoOpDialogNeutralListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
