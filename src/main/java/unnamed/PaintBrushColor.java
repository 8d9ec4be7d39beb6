package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaintBrushColor implements Function1 {
    public final long color;
    public final State haloAlpha;

    public PaintBrushColor(long j, State state) {
        this.color = j;
        this.haloAlpha = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope2 drawScope2 = (DrawScope2) obj;
        drawScope2.getClass();
        float alpha = ((Number) this.haloAlpha.getValue()).floatValue();
        float fW = kotlin.ranges.RangesKt.coerceIn(alpha, 0.0f, 1.0f);
        DrawScope2.paintDefault(drawScope2, this.color, 0L, 0L, fW, null, null, 0, 118);
        return Unit.INSTANCE;
    }
}
