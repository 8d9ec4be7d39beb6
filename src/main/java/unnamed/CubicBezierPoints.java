/*
 * Holds two control points and a vertex of a cubic Bézier segment. The no-argument constructor
 * creates fresh zeroed points, while the other stores the passed PointF objects themselves, so
 * later changes to them show through.
 */
package unnamed;

import android.graphics.PointF;

public final class CubicBezierPoints {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public CubicBezierPoints() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    public CubicBezierPoints(PointF cp1, PointF cp2, PointF vertex) {
        this.controlPoint1 = cp1;
        this.controlPoint2 = cp2;
        this.vertex = vertex;
    }

    @Override
    public final String toString() {
        // Prints the vertex first, then cp1 and cp2, each coordinate to two decimals in the
        // default locale.
        return String.format(
                "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                vertex.x, vertex.y,
                controlPoint1.x, controlPoint1.y,
                controlPoint2.x, controlPoint2.y);
    }
}
