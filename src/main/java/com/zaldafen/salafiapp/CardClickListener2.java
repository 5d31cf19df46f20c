/*
 * Forwards a click on any view to the stored MaterialCardView, so that card's own click listener
 * runs as if the card itself were tapped.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardClickListener2 implements View.OnClickListener {
	public final MaterialCardView card;

	public CardClickListener2(MaterialCardView card) {
		this.card = card;
	}

	@Override
	public final void onClick(View view) {
		card.performClick();
	}
}
