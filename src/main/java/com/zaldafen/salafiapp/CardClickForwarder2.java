/*
 * A click listener that forwards a click from any view to the given card through performClick, so
 * the card's own click handling and feedback run instead.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardClickForwarder2 implements View.OnClickListener {
    public final MaterialCardView card;

    public CardClickForwarder2(MaterialCardView card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        card.performClick();
    }
}
