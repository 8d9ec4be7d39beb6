/*
 * Draw lambda that paints a rounded square and then strokes a two-segment line over it, reading
 * all animated state at draw time. When the two colors match, it fills one rounded rect. Otherwise
 * it fills an inset inner rect with the first color and strokes a border with the second. One
 * animated value moves the line's points and another sets how much of its length is drawn, using
 * the holder's reusable paths and path measurer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Color;

public final class ProgressRingDrawer
implements Function1 {
    public final StrokeStyle strokeWidth;
    public final ObservableValue startAnimation;
    public final ObservableValue endAnimation;
    public final StrokeStyle ringWidth;
    public final ObservableValue progressSpec;
    public final ObservableValue sweepAngle;
    public final ObservableValue progressAngle;
    public final PathMeasureHolder ringPath;

    public ProgressRingDrawer(ObservableValue state, ObservableValue state2, StrokeStyle strokeStyle, ObservableValue state3, FutureResult.AnimatedValue sweep, FutureResult.AnimatedValue progress, StrokeStyle ringStyle, PathMeasureHolder pathMeasureHolder) {
        this.startAnimation = state;
        this.endAnimation = state2;
        this.strokeWidth = strokeStyle;
        this.progressSpec = state3;
        this.sweepAngle = sweep;
        this.progressAngle = progress;
        this.ringWidth = ringStyle;
        this.ringPath = pathMeasureHolder;
    }

    @Override
    public final Object invoke(Object object) {
        DrawScope2 drawScope = (DrawScope2)object;
        // Despite their names, startAnimation and endAnimation hold Colors: the fill color and the
        // border color.
        long l = ((Color)this.startAnimation.getValue()).value;
        long l2 = ((Color)this.endAnimation.getValue()).value;
        // f is the corner radius here and is later reused for the width.
        float f = drawScope.toPx(2.0f);
        StrokeStyle stroke = this.strokeWidth;
        float f2 = stroke.width;
        float f3 = f2 / 2.0f;
        // The width is taken from the high 32 bits of the packed size, and only the width is used,
        // so the box is always square.
        int n = (int)(drawScope.getSize() >> 32);
        float f4 = Float.intBitsToFloat(n);
        // Offsets and sizes are two floats packed into one long (high bits first)
        if (Color.areEqual(l, l2)) {
            DrawScope2.drawRoundRect(drawScope, l, 0L,
                    (long)Float.floatToRawIntBits(f4) << 32 | Float.floatToRawIntBits(f4) & 0xffffffffL,
                    (long)Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL,
                    BlendModeHolder.INSTANCE, 226);
        } else {
            // Worked example: width 20 and stroke 2 give an inner square at offset 2 with side 16
            // and radius max(0, radius minus 2).
            float innerSize = f4 - 2.0f * f2;
            float innerRadius = Math.max(0.0f, f - f2);
            DrawScope2.drawRoundRect(drawScope, l,
                    (long)Float.floatToRawIntBits(f2) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL,
                    (long)Float.floatToRawIntBits(innerSize) << 32 | Float.floatToRawIntBits(innerSize) & 0xffffffffL,
                    (long)Float.floatToRawIntBits(innerRadius) << 32 | Float.floatToRawIntBits(innerRadius) & 0xffffffffL,
                    BlendModeHolder.INSTANCE, 224);
            // The border path is centred half a stroke in, so with width 20 and stroke 2 it sits
            // at offset 1 with side 18 and radius minus 1. Its outer edge then meets the box edge.
            float borderSize = f4 - f2;
            float borderRadius = f - f3;
            DrawScope2.drawRoundRect(drawScope, l2,
                    (long)Float.floatToRawIntBits(f3) << 32 | Float.floatToRawIntBits(f3) & 0xffffffffL,
                    (long)Float.floatToRawIntBits(borderSize) << 32 | Float.floatToRawIntBits(borderSize) & 0xffffffffL,
                    (long)Float.floatToRawIntBits(borderRadius) << 32 | Float.floatToRawIntBits(borderRadius) & 0xffffffffL,
                    stroke, 224);
        }
        long l3 = ((Color)this.progressSpec.getValue()).value;
        float f5 = ((Number)this.sweepAngle.getValue()).floatValue();
        float f6 = ((Number)this.progressAngle.getValue()).floatValue();
        n = (int)(drawScope.getSize() >> 32);
        f = Float.intBitsToFloat(n);
        // The start point stays at (0.2, 0.5). If lerp runs from its first argument at 0 to its
        // second at 1, the middle point moves from (0.4, 0.7) to (0.5, 0.5) and the end from (0.8,
        // 0.3) to (0.8, 0.5), so at 1 all points lie at mid-height.
        float f7 = KoddiTrackingMapper.lerp(0.4f, 0.5f, f6);
        float f8 = KoddiTrackingMapper.lerp(0.7f, 0.5f, f6);
        float f9 = KoddiTrackingMapper.lerp(0.5f, 0.5f, f6);
        float f10 = KoddiTrackingMapper.lerp(0.3f, 0.5f, f6);
        PathMeasureHolder holder = this.ringPath;
        // Rewinding first keeps the previous frame's points out of the reused path.
        holder.startState.rewind();
        PathHolder pathHolder = holder.startState;
        pathHolder.moveTo(0.2f * f, f9 * f);
        pathHolder.lineTo(f7 * f, f8 * f);
        pathHolder.lineTo(0.8f * f, f * f10);
        PathMeasurer pathMeasurer = holder.pathMeasure;
        pathMeasurer.setPath(pathHolder);
        PathHolder segment = holder.endState;
        segment.rewind();
        // Only the first f5 fraction of the measured length is copied into endState, which is
        // rewound first for the same reason; for example, 0.5 draws half the line.
        pathMeasurer.getSegment(0.0f, pathMeasurer.measure.getLength() * f5, segment);
        DrawScope2.drawPath(drawScope, holder.endState, l3, 0.0f, this.ringWidth, 52);
        return Unit.INSTANCE;
    }
}
