/*
 * Static forwarders that fill in default arguments for addRect, addRoundRect and addPath on a
 * Compose Path. The mask bit with value 2 in i marks the second parameter as omitted, which is
 * then replaced by a counter-clockwise direction or a zero offset. A non-null last argument goes
 * to ErrorsKt.throwUnsupported instead of reaching the path.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.Path;

public final class PathOverloadsKt {
    public static final int ZERO;

    static {
        ZERO = 0;
        Path.Companion companion = Path.Companion;
    }

    public static void addRectDefault$default(Path path, Rect rect, Path.Direction direction, int i, Object obj) {
        if (obj == null) {
            // With i equal to 2 the passed direction is ignored and CounterClockwise is used; with
            // i equal to 0 the caller's direction is kept.
            if ((i & 2) != 0) {
                direction = Path.Direction.CounterClockwise;
            }
            path.addRect(rect, direction);
            return;
        }
        ErrorsKt.throwUnsupported("Super calls with default arguments not supported in this target, function: addRect");
    }

    public static void addRoundRectDefault$default(Path path, RoundRect roundRect, Path.Direction direction, int i, Object obj) {
        if (obj == null) {
            if ((i & 2) != 0) {
                direction = Path.Direction.CounterClockwise;
            }
            path.addRoundRect(roundRect, direction);
            return;
        }
        ErrorsKt.throwUnsupported("Super calls with default arguments not supported in this target, function: addRoundRect");
    }

    public static void addPathDefault$default(Path path, Path path2, long j, int i, Object obj) {
        if (obj == null) {
            if ((i & 2) != 0) {
                // Offset is a packed long here, so the default is the zero offset in that form.
                j = Offset.Companion.getZero_F1C5BW0();
            }
            path.addPath_Uv8p0NA(path2, j);
            return;
        }
        ErrorsKt.throwUnsupported("Super calls with default arguments not supported in this target, function: addPath-Uv8p0NA");
    }
}
