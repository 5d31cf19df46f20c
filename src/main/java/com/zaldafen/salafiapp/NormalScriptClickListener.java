/*
 * Forwards a tap on a card to the radio button it wraps, so tapping the normal-script card runs
 * that radio button's click listener through performClick.
 */
package com.zaldafen.salafiapp;

import android.view.View;
import android.widget.RadioButton;

public final class NormalScriptClickListener implements View.OnClickListener {
    public final RadioButton button;
    public NormalScriptClickListener(RadioButton button) {
        this.button = button;
    }
    @Override public final void onClick(View v) {
        button.performClick();
    }
}
