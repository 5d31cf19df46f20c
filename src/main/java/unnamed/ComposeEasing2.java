/*
 * Exposes a Compose easing function as an Easing by passing each input fraction straight to it.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;

public final class ComposeEasing2 implements Easing {
    @Override
    public final float transform(float f) {
        return EasingFunctionsKt.e(f);
    }
}
