/*
 * Unlike ShapePath.reset, which takes a start x, startArc always puts centerX at 0, and nothing
 * here draws.
 */
package unnamed;

// Stand-in for Material's ShapePath as ArcPathEffect draws on it: arcs, operations, end point, angles.
import java.util.ArrayList;
import java.util.List;

public final class ArcPath {
    public final List<Arc> segments = new ArrayList<>();
    public final List<Operation> operations = new ArrayList<>();
    public float centerX, centerY, lastAngle, rotation;

    /** Starts over at (0, startY); like ShapePath.reset. */
    public void startArc(float startY, float startAngle, float endAngle) {
        segments.clear();
        operations.clear();
        centerX = 0f;
        centerY = startY;
        rotation = startAngle;
        lastAngle = endAngle;
    }

    public void setRotation(float angle) {
        rotation = angle;
    }

    public static final class Arc {
        public final float[] bounds;
        public float startAngle, sweepAngle;

        public Arc(float left, float top, float right, float bottom) {
            bounds = new float[] {left, top, right, bottom};
        }
    }

    public static final class Operation {
        public final Arc arc;

        public Operation(Arc arc) {
            this.arc = arc;
        }
    }
}
