/*
 * Dialog button listener that does nothing, so the button simply closes its dialog.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
