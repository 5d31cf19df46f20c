/*
 * Compose easing whose transform passes the fraction straight to EasingFunctionsKt.a and returns
 * its result.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;

public final class ComposeEasing implements Easing {
  @Override // androidx.compose.animation.core.Easing
  public final float transform(float f) {
    return EasingFunctionsKt.a(f);
  }
}
