package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RotationDrawer implements Function1 {
    public final float lineWidth;
    public final long color;

    public RotationDrawer(long j, float f) {
        this.lineWidth = f;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float lineWidth = this.lineWidth;
        float A1 = drawScope.toPx(lineWidth);
        // Offsets are packed as x in the high and y in the low 32 bits
        long start = (long) Float.floatToRawIntBits(drawScope.toPx(lineWidth) / 2.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        float A12 = drawScope.toPx(lineWidth) / 2.0f;
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        long x = Float.floatToRawIntBits(A12);
        long end = Float.floatToRawIntBits(height) & 0xffffffffL | x << 32;
        DrawScope.drawLine(drawScope, this.color, start, end, A1, 0, 496);
        return Unit.INSTANCE;
    }
}
