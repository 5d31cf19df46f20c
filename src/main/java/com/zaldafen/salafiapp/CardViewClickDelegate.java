/*
 * Forwards a click on any view to the wrapped card, so the card's own click listener and feedback
 * run as if it were tapped.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardViewClickDelegate implements View.OnClickListener {
    public final MaterialCardView cardView;

    public CardViewClickDelegate(MaterialCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        this.cardView.performClick();
    }
}
