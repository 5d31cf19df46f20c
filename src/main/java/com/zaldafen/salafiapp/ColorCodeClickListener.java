/*
 * Forwards a tap on a card to the radio button it wraps, so tapping the colour-code card runs that
 * radio button's own click listener through performClick.
 */
package com.zaldafen.salafiapp;

import android.view.View;
import android.widget.RadioButton;

public final class ColorCodeClickListener implements View.OnClickListener {
    public final RadioButton button;
    public ColorCodeClickListener(RadioButton button) {
        this.button = button;
    }
    @Override public final void onClick(View v) {
        button.performClick();
    }
}
