/*
 * Redirects a click from another view to the stored card through performClick, which runs whatever
 * click handler the card has.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardTapListener implements View.OnClickListener {
  public final MaterialCardView card;

  public CardTapListener(MaterialCardView card) {
    this.card = card;
  }

  @Override
  public final void onClick(View v) {
    card.performClick();
  }
}
