/*
 * Draw-cache callback that draws a shape whose radius is half the cached width, tinted with the
 * stored packed color.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class HalfWidthFunction implements Function1 {
    public final long packedColor;

    public HalfWidthFunction(long j) {
        this.packedColor = j;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawCacheScope scope = (DrawCacheScope) obj;
        // The upper 32 bits of the packed size hold the width.
        float intBitsToFloat = Float.intBitsToFloat((int) (scope.cache.packedSize() >> 32)) / 2.0f;
        ShapeOutline outline = ShapeOutlines.forRadius(scope, intBitsToFloat);
        long j = this.packedColor;
        // For a width of 80 the radius is 40, and that one value feeds both the outline and the
        // drawer.
        return scope.onDraw(new RadiusDrawer(intBitsToFloat, outline, new PainterTint(5, j)));
    }
}
