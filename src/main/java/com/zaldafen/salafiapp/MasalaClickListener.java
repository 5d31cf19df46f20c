/*
 * Opens a full-screen dialog with the question and two answers of the clicked masala item and lets
 * the user share them. The texts come from the item's "name", "ans1" and "ans2" keys at the
 * position captured when the listener was made. The close card dismisses the dialog. The share
 * icon rebuilds the text from what the dialog shows and opens a system chooser for a plain-text
 * send.
 */
package com.zaldafen.salafiapp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;

public final class MasalaClickListener implements View.OnClickListener {
    public final int position;
    public final MasalaListActivity.MasalaQuestionAdapter adapter;

    public MasalaClickListener(MasalaListActivity.MasalaQuestionAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ArrayList items = this.adapter.masalaQuestions;
        MasalaListActivity activity = this.adapter.activity;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogview_masala_read);
        if (dialog.getWindow() != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen. The
            // null check covers a dialog without a window.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        }
        dialog.setCancelable(true);
        dialog.show();
        // Views are looked up after setContentView so they exist in the dialog. A missing id would
        // make the setText calls below throw.
        View closeButton = (MaterialCardView) dialog.findViewById(R.id.cardview_golbtn_close);
        TextView titleView = (TextView) dialog.findViewById(R.id.textview_title);
        final TextView questionView = (TextView) dialog.findViewById(R.id.textview_question);
        final TextView ans1View = (TextView) dialog.findViewById(R.id.textview_ans1);
        final TextView ans2View = (TextView) dialog.findViewById(R.id.textview_ans2);
        View shareView = (ImageView) dialog.findViewById(R.id.imageview_share);
        // The question gets a fixed prefix, so the name "Q" shows as "❓ - Q".
        questionView.setText("❓" + " - " + ((HashMap) items.get(position)).get("name").toString());
        ans1View.setText(((HashMap) items.get(position)).get("ans1").toString());
        ans2View.setText(((HashMap) items.get(position)).get("ans2").toString());
        closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // Reading from the views means the shared text matches exactly what is displayed,
                // prefix included.
                String question = questionView.getText().toString();
                String ans1 = ans1View.getText().toString();
                String ans2 = ans2View.getText().toString();
                // The shared text is the question, a blank line, ans1, ans2, then a source line
                // naming the app from R.string.app_name.
                String body = question + "\n\n" + ans1 + "\n" + ans2 + "\n" + "সোর্স: " + MasalaClickListener.this.adapter.activity.getString(R.string.app_name) + " অ্যাপ";
                shareIntent.putExtra("android.intent.extra.TEXT", body);
                shareIntent.setType("text/plain");
                // createChooser makes the user pick the target app each time instead of using a
                // default.
                Intent chooser = Intent.createChooser(shareIntent, "মাস'আলা শেয়ার করুন");
                MasalaClickListener.this.adapter.activity.startActivity(chooser);
            }
        });
    }
}
