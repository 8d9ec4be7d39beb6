/*
 * Adds a quarter-circle arc from 180 to 270 degrees to a path builder, in both its outline
 * operations and its shadow operations, and records where the arc ends. The arc's radius is height
 * times yOffset, with its bounding square anchored at the origin.
 */
package unnamed;

public final class RoundedEdgeTreatment extends CodecUtils {
    @Override
    public final void drawLine(PathBuilder bounds, float yOffset, float height) {
        // Quarter-circle arc from 180 to 270 degrees.
        bounds.reset((float) 0, height * yOffset, 180.0F, 90.0F);
        // For height 10 and yOffset 0.5 the radius is 5 and the diameter 10.
        float diameter = height * 2.0f * yOffset;
        PathBuilder.ArcOperation arc = new PathBuilder.ArcOperation((float) 0, (float) 0, diameter, diameter);

        arc.startAngle = 180.0F;
        arc.sweepAngle = (float) 90.0F;

        bounds.operations.add(arc);
        PathBuilder.ArcShadowOperation arcOp = new PathBuilder.ArcShadowOperation(arc);

        float startAngle = 180.0F;
        float sweepAngle = (float) 90.0F;
        float endAngle = startAngle + sweepAngle;
        boolean negativeSweep = sweepAngle < 0;
        // A sweep of 90 is never negative, so the end shadow angle stays at 270.
        float normalizedEnd = negativeSweep ? (endAngle + 180.0F) % 360.0F : endAngle;

        bounds.alignShadowAngle(negativeSweep ? (startAngle + 180.0F) % 360.0F : startAngle);
        bounds.shadowOperations.add(arcOp);
        bounds.endShadowAngle = normalizedEnd;
        // At 270 degrees the cosine is 0 and the sine is -1, so the end lands at (diameter/2, 0),
        // the top of the circle; a diameter of 10 gives (5, 0).
        bounds.endX =
                (diameter - (float) 0) / 2.0f * (float) Math.cos(Math.toRadians((double) endAngle))
                        + ((float) 0 + diameter) * 0.5f;
        bounds.endY =
                (diameter - (float) 0) / 2.0f * (float) Math.sin(Math.toRadians((double) endAngle))
                        + ((float) 0 + diameter) * 0.5f;
    }
}
