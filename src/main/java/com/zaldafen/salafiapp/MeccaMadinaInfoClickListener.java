/*
 * Handles a click on the live-info control. If the activity has no mokkaLiveId, it shows a
 * Material alert dialog with a fixed title, message and one button; otherwise it opens the live
 * player with that id and mokkaTitleText. The id is read at click time, so the same listener shows
 * the dialog before an id is set and opens the player after.
 */
package com.zaldafen.salafiapp;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MeccaMadinaInfoClickListener implements View.OnClickListener {

  public final MeccaMadinaLiveActivity activity;

  public MeccaMadinaInfoClickListener(MeccaMadinaLiveActivity activity){
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    final MeccaMadinaLiveActivity mmlac = activity;
    // TextUtils.isEmpty treats both null and "" as no id, so either case shows the dialog instead
    // of the player.
    if(TextUtils.isEmpty(mmlac.mokkaLiveId)) {
      // no live video info yet: show an information dialog
      final MaterialAlertDialogBuilder nb = new MaterialAlertDialogBuilder(mmlac, 0);
      nb.setTitle("\u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8");
      nb.setMessage("\u09b8\u09b0\u09be\u09b8\u09b0\u09bf \u09ae\u0995\u09cd\u0995\u09be \u0987\u0989\u099f\u09bf\u0989\u09ac \u09b2\u09be\u0987\u09ad \u09ad\u09bf\u09a1\u09bf\u0993 \u09a6\u09c7\u0996\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09ad\u09bf\u09a1\u09bf\u0993 \u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8 \u09a6\u09b0\u0995\u09be\u09b0\u0964 \u098f\u09ac\u0982 \u0986\u09aa\u09be\u09a4\u09a4 \u0987\u0989\u099f\u09bf\u0989\u09ac \u09ad\u09bf\u09a1\u09bf\u0993 \u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8 \u09a8\u09c7\u0987\n\n\u2666\ufe0f \u09ad\u09bf\u09a1\u09bf\u0993\u09b0 \u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8\u0964 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09a5\u09be\u0995\u09b2\u09c7 \u098f\u0995\u099f\u09c1 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8...");
      // The listener does nothing, so pressing the button only triggers the dialog's own
      // dismissal.
      nb.setPositiveButton("\u09ac\u09c1\u099d\u09c7\u099b\u09bf", new NoOpDialogListener());
      nb.create().show();
    } else {
      // Reached only with a non-empty id.
      mmlac.openLivePlayer(mmlac.mokkaLiveId, mmlac.mokkaTitleText);
    }
  }
}
