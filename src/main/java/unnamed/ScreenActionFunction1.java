/*
 * Three small lambdas selected by kind: a no-op, a draw step that clips and then delegates to
 * onRefresh, and a converter that packs a point into a DpOffset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenActionFunction1 implements Function1 {
    public final int kind;

    public ScreenActionFunction1(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                RefreshCallback Draw = (RefreshCallback) obj;
                DrawContext drawContext = Draw.getDrawContext();
                long d = drawContext.getSize();
                drawContext.getCanvas().save();
                try {
                    // The clip leaves x unbounded and cuts off everything above y 0; the save
                    // above and the restore in finally undo it even if onRefresh throws.
                    drawContext.transform.clipRect(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    Draw.onRefresh();
                    return Unit.INSTANCE;
                } finally {
                    GraphicsLayerUtils.restore(drawContext, d);
                }
            default:
                // The low half is masked so that a negative y's sign bits cannot overwrite x in
                // the high half.
                FloatPoint offset = (FloatPoint) obj;
                // Pack both float bit patterns into one long: x in the high half, y in the low half
                return new DpOffset(((long) Float.floatToRawIntBits(offset.x) << 32) | (Float.floatToRawIntBits(offset.y) & 4294967295L));
        }
    }
}
