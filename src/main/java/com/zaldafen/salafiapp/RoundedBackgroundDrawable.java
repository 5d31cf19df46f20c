/*
 * Subclass of GradientDrawable that adds no members, so it behaves exactly like GradientDrawable.
 */
package com.zaldafen.salafiapp;

import android.graphics.drawable.GradientDrawable;

public final class RoundedBackgroundDrawable extends GradientDrawable {
}
