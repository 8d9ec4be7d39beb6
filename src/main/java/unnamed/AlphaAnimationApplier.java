/*
 * Draw callback that fills the scope with a fixed background color, with an opacity that follows
 * an animated State read on every draw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class AlphaAnimationApplier implements Function1 {
    public final long backgroundColor;
    public final State alphaState;

    public AlphaAnimationApplier(long backgroundColor, State alphaState) {
        this.backgroundColor = backgroundColor;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope2 drawScope = (DrawScope2) obj;
        // Clamping keeps overshooting animation values in range: 1.3 draws fully opaque and -0.2
        // draws fully transparent.
        float alpha = RangesKt.coerceIn(((Number) this.alphaState.getValue()).floatValue(), 0.0f, 1.0f);
        DrawScope2.drawRectWithDefaults(drawScope, this.backgroundColor, 0L, 0L, alpha, null, null, 0, 118);
        return Unit.INSTANCE;
    }
}
