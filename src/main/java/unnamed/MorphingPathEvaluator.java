/*
 * Interpolates between two shape keyframes and returns the result as an Android Path. interpolate
 * blends the start and end shapes' initial point, and each curve's two control points and vertex,
 * at the given fraction. It then passes the blended shape through any modifiers and walks its
 * curves into the path. The blended shape and the Path are fields reused on every call, so the
 * Path returned by one call is reset and rebuilt by the next.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class MorphingPathEvaluator extends KeyframeEvaluator {
    /**
     * Scratch shape overwritten on each call; its curve list is grown or trimmed to the current
     * curve count instead of being reallocated.
     */
    public final ShapePath morphedCurves = new ShapePath();
    /**
     * The same Path object is returned by every interpolate call.
     */
    public final Path resultPath = new Path();

    /**
     * Modifiers applied to the blended shape in reverse index order; null or empty makes
     * hasMorphers false.
     */
    public ArrayList morphers;
    public Path toPath;
    public Path fromPath;

    public MorphingPathEvaluator(List list) {
        super(list);
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float fraction) {
        ShapePath startValue = (ShapePath) keyframe.startValue;
        ShapePath endValue = (ShapePath) keyframe.endValue;
        // A keyframe without an end shape blends its start shape with itself, so the fraction has
        // no visible effect.
        if (endValue == null) {
            endValue = startValue;
        }

        ShapePath result = this.morphedCurves;
        ArrayList resultCurves = result.curves;

        if (result.initialPoint == null) {
            result.initialPoint = new PointF();
        }

        // The result is closed if either endpoint shape is closed.
        result.closed = startValue.closed || endValue.closed;
        ArrayList curves1 = startValue.curves;
        ArrayList curves2 = endValue.curves;

        // A count mismatch is only logged. With 5 and 3 curves, points is 3 and the last two
        // curves of the longer shape are ignored.
        if (curves1.size() != curves2.size()) {
            LottieLogger.warning("Curves must have the same number of control points. Shape 1: " + curves1.size() + "\tShape 2: " + curves2.size());
        }

        int points = Math.min(curves1.size(), curves2.size());

        // The result list is resized to exactly points, trimming from the end. With 5 entries and
        // points = 3, indices 4 and 3 are removed.
        if (resultCurves.size() < points) {
            for (int i = resultCurves.size(); i < points; i++) {
                resultCurves.add(new CubicBezierPoints());
            }
        } else if (resultCurves.size() > points) {
            for (int i = resultCurves.size() - 1; i >= points; i--) {
                resultCurves.remove(resultCurves.size() - 1);
            }
        }

        PointF startPoint = startValue.initialPoint;
        PointF endPoint = endValue.initialPoint;

        float endX = AnimMath.lerp(startPoint.x, endPoint.x, fraction);
        float endY = AnimMath.lerp(startPoint.y, endPoint.y, fraction);
        result.setInitialPoint(endX, endY);
        // Every index below points exists in both shapes' lists, since points is the smaller of
        // the two sizes.
        for (int i = resultCurves.size() - 1; i >= 0; i--) {
            CubicBezierPoints c0 = (CubicBezierPoints) curves1.get(i);
            CubicBezierPoints c1 = (CubicBezierPoints) curves2.get(i);

            PointF cp0 = c0.controlPoint1;
            PointF cp1 = c0.controlPoint2;
            PointF v0 = c0.vertex;

            PointF cp2 = c1.controlPoint1;
            PointF cp3 = c1.controlPoint2;
            PointF v1 = c1.vertex;

            CubicBezierPoints resultCurve = (CubicBezierPoints) resultCurves.get(i);
            float cpX1 = AnimMath.lerp(cp0.x, cp2.x, fraction);
            float cpY1 = AnimMath.lerp(cp0.y, cp2.y, fraction);
            resultCurve.controlPoint1.set(cpX1, cpY1);

            resultCurve = (CubicBezierPoints) resultCurves.get(i);
            float cpX2 = AnimMath.lerp(cp1.x, cp3.x, fraction);
            float cpY2 = AnimMath.lerp(cp1.y, cp3.y, fraction);
            resultCurve.controlPoint2.set(cpX2, cpY2);

            resultCurve = (CubicBezierPoints) resultCurves.get(i);
            float vX = AnimMath.lerp(v0.x, v1.x, fraction);
            float vY = AnimMath.lerp(v0.y, v1.y, fraction);
            resultCurve.vertex.set(vX, vY);
        }

        // Each modifier receives the previous one's output, so result may end up a different
        // ShapePath from morphedCurves.
        List morphers = this.morphers;
        if (morphers != null) {
            for (int i = morphers.size() - 1; i >= 0; i--) {
                result = ((ShapeModifier) this.morphers.get(i)).apply(result);
            }
        }
        // The path is built from the final result, including any modifiers' changes.
        Path path = resultPath;
        path.reset();
        PointF initialPoint2 = result.initialPoint;
        ArrayList resultCurves2 = result.curves;
        path.moveTo(initialPoint2.x, initialPoint2.y);
        // lastPoint is a static point on AnimMath reused to track where the previous segment
        // ended.
        PointF lastPoint = AnimMath.tempPoint;
        lastPoint.set(initialPoint2.x, initialPoint2.y);

        for (int i = 0; i < resultCurves2.size(); i++) {
            CubicBezierPoints cb = (CubicBezierPoints) resultCurves2.get(i);
            PointF cp1Point = cb.controlPoint1;
            PointF cp2Point = cb.controlPoint2;
            PointF vertexPoint = cb.vertex;

            // Control points lying on the segment ends make the curve a straight line
            if (cp1Point.equals(lastPoint) && cp2Point.equals(vertexPoint)) {
                path.lineTo(vertexPoint.x, vertexPoint.y);
            } else {
                path.cubicTo(cp1Point.x, cp1Point.y, cp2Point.x, cp2Point.y, vertexPoint.x, vertexPoint.y);
            }
            // The end of this segment becomes the start that the next segment's straight-line test
            // compares against.
            lastPoint.set(vertexPoint.x, vertexPoint.y);
        }
        // Closing joins the last vertex back to the initial point.
        if (result.closed) {
            path.close();
        }
        return path;
    }

    @Override
    public final boolean hasMorphers() {
        List morphers = this.morphers;
        return morphers != null && !morphers.isEmpty();
    }
}
