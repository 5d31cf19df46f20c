/*
 * Builds and shows the donation dialog for SadkaZariyahActivity on each click. The custom layout
 * is inflated, attached to a MaterialAlertDialogBuilder and shown, then filled from the activity's
 * donateMiniText, mobileBankTitle, mobileBankInfo, bankTitle and bankInfo fields. Each text view
 * keeps its layout default when the matching field is null or empty. The mobile-bank and bank
 * cards become clipboard shortcuts only when their info strings are non-empty. A new dialog and
 * new listeners are created on every click.
 */
package com.zaldafen.salafiapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DonateClickListener implements View.OnClickListener {
    public final SadkaZariyahActivity activity;

    public DonateClickListener(SadkaZariyahActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
        // Inflated with a null parent because the dialog, not an existing view group, hosts this
        // layout.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialogview_donate_method, null);

        builder.setView(dialogView);


        TextView donateMiniTextView = dialogView.findViewById(R.id.textview_miniText);
        TextView mobileBankTitleView = (TextView) dialogView.findViewById(R.id.textview_mobileBankTitle);
        TextView mobileBankInfoView = (TextView) dialogView.findViewById(R.id.textview_mobileBankInfo);
        TextView bankTitleView = dialogView.findViewById(R.id.textview_bankTitle);
        TextView bankInfoView = dialogView.findViewById(R.id.textview_bankInfo);
        View mobileBankCardView = dialogView.findViewById(R.id.cardview_mobile_bank);
        View bankCard = dialogView.findViewById(R.id.cardview_bank);


        builder.setTitle("\u09b8\u09be\u09a6\u0995\u09be\u09af\u09bc\u09c7 \u099c\u09be\u09b0\u09bf\u09af\u09bc\u09be (Donate)");
        builder.setPositiveButton("\u09a0\u09bf\u0995 \u0986\u099b\u09c7", new DonateDismissListener());
        // The texts below are set after show(); this still updates the visible dialog because
        // these views belong to the layout it displays.
        builder.create().show();

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the layout's default
        // text in place.
        if (!TextUtils.isEmpty(activity.donateMiniText)) {
            donateMiniTextView.setText(activity.donateMiniText);
        }
        if (!TextUtils.isEmpty(activity.mobileBankTitle)) {
            mobileBankTitleView.setText(activity.mobileBankTitle);
        }
        if (!TextUtils.isEmpty(activity.mobileBankInfo)) {
            mobileBankInfoView.setText(activity.mobileBankInfo);
        }
        if (!TextUtils.isEmpty(activity.bankTitle)) {
            bankTitleView.setText(activity.bankTitle);
        }
        if (!TextUtils.isEmpty(activity.bankInfo)) {
            bankInfoView.setText(activity.bankInfo);
        }
        // Cards without info are dimmed; the others copy their info to the clipboard on click.
        if (TextUtils.isEmpty(activity.mobileBankInfo)) {
            mobileBankCardView.setAlpha(0.5f);
        } else {
            mobileBankCardView.setAlpha(1.0f);
            // The copied value is read from the activity field when the card is tapped, under the
            // clip label "clipboard".
            mobileBankCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    activity.getApplicationContext();
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("clipboard", activity.mobileBankInfo));
                }
            });
        }
        // Same rule for the bank card; when its info is empty it is only dimmed and gets no click
        // listener here.
        if (TextUtils.isEmpty(activity.bankInfo)) {
            bankCard.setAlpha(0.5f);
        } else {
            bankCard.setAlpha(1.0f);
            bankCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    activity.getApplicationContext();
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("clipboard", activity.bankInfo));
                }
            });
        }
    }
}
