/*
 * Shows or hides a text panel on each click and swaps the label between two captions, so after
 * each click the label matches the panel's new state.
 */
package com.zaldafen.salafiapp;

import android.view.View;
import android.widget.TextView;

public final class ToggleVisibilityListener implements View.OnClickListener {
    public final TextView panel;
    public final TextView toggleLabel;

    public ToggleVisibilityListener(TextView panel, TextView toggleLabel) {
        this.panel = panel;
        this.toggleLabel = toggleLabel;
    }

    public final void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the click makes
        // the panel visible.
        if (panel.getVisibility() == View.VISIBLE) {
            toggleLabel.setText("তাফসীর পড়ুন");
            panel.setVisibility(View.GONE);
        } else {
            toggleLabel.setText("তাফসীর পড়া শেষ");
            panel.setVisibility(View.VISIBLE);
        }
    }
}
