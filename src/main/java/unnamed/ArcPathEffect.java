/*
 * Adds a quarter-circle arc to an ArcPath. The radius is size times factor, and the arc sweeps
 * from 180 to 270 degrees inside a square of side twice the radius at the origin. The arc is
 * recorded both as a segment and as an operation, then rotation, last angle and end point are set.
 */
package unnamed;

public final class ArcPathEffect extends ObjectHelper {
    @Override
    public final void apply(ArcPath arcPath, float factor, float size) {
        float radius = size * factor;
        arcPath.startArc(radius, 180.0f, 90.0f);
        float diameter = radius * 2.0f;
        float bottom = diameter;
        ArcPath.Arc arc = new ArcPath.Arc(0.0f, 0.0f, diameter, bottom);
        arc.startAngle = 180.0f;
        arc.sweepAngle = 90.0f;
        arcPath.segments.add(arc);
        ArcPath.Operation operation = new ArcPath.Operation(arc);
        float endAngle = 180.0f + 90.0f;
        // The sweep is the constant 90, so reversed is false: lastAngle is 270 and rotation is
        // 180.
        boolean reversed = 90.0f < 0.0f;
        float lastAngle = reversed ? (180.0f + endAngle) % 360.0f : endAngle;
        arcPath.setRotation(reversed ? (180.0f + 180.0f) % 360.0f : 180.0f);
        arcPath.operations.add(operation);
        arcPath.lastAngle = lastAngle;
        // End point of the arc on its bounding ellipse.
        arcPath.centerX = (diameter - 0.0f) / 2.0f * ((float) Math.cos(Math.toRadians((double) endAngle))) + (0.0f + diameter) * 0.5f;
        arcPath.centerY = (bottom - 0.0f) / 2.0f * ((float) Math.sin(Math.toRadians((double) endAngle))) + (0.0f + bottom) * 0.5f;
    }
}
