/*
 * Forwards a click on any view to the given card, so the card's own click listener handles it and
 * both views act as one target.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardClickForwarder implements View.OnClickListener {
    public final MaterialCardView cardView;

    public CardClickForwarder(MaterialCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        this.cardView.performClick();
    }
}
