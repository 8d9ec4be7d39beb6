/*
 * Draw callback that first calls e2() on the draw scope, then draws one straight line with the
 * gradient's brush. The line is inset by strokeWidth plus borderStroke.a, with that sum converted
 * through density.A1. Its width is density.A1(1.0f).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressDrawLambda implements Function1 {
    public final cn5 density;
    public final pr1 gradient;
    public final float strokeWidth;

    public ProgressDrawLambda(cn5 density, pr1 gradient, float strokeWidth) {
        this.density = density;
        this.gradient = gradient;
        this.strokeWidth = strokeWidth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        f64 drawScope = (f64) obj;
        drawScope.getClass();
        drawScope.e2();
        cn5 density = this.density;
        float lineWidth = density.A1(1.0f);
        pr1 borderStroke = this.gradient;
        float inset = density.A1(this.strokeWidth + borderStroke.a);
        // f() packs two floats into one long: the low 32 bits give bottom and the high 32 bits
        // give right. For example, 100 by 40 with an inset of 4 gives right 96 and bottom 36.
        float bottom = Float.intBitsToFloat((int) (drawScope.f() & 0xffffffffL)) - inset;
        float right = Float.intBitsToFloat((int) (drawScope.f() >> 32)) - inset;
        // Diagonal line from the inset bottom-left corner to the inset top-right corner.
        o16.N1(drawScope, borderStroke.b.a, (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL, lineWidth, 0, 496);
        return Unit.INSTANCE;
    }
}
