/*
 * Forwards a click on any view to the stored card with performClick, so the card's own click
 * listener, if set, handles it.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardClickListener implements View.OnClickListener {
  public final MaterialCardView card;

  public CardClickListener(MaterialCardView card) {
    this.card = card;
  }

  @Override
  public final void onClick(View v) {
    card.performClick();
  }
}
