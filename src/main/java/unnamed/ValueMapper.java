package unnamed;

import kotlin.jvm.functions.Function1;

// Maps a value to another one depending on the kind
public final class ValueMapper implements Function1 {
    public final int kind;

    public ValueMapper(int n) {
        kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        switch (n) {
            case 0: {
                ClockSource clock = (ClockSource)object;

                clock.getClass();
                long packed = BackgroundModifiers.pack(clock.value());
                return new ElapsedTime(packed);
            }
            case 1: {
                return ((DeviceContact)object).contactId;
            }
            default: {
                FloatPoint point = (FloatPoint)object;
                float x = point.x;
                float y = point.y;
                long high = Float.floatToRawIntBits(x);
                // x in the upper 32 bits, y in the lower 32 bits
                long packed = Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
                return new PackedOffset(packed);
            }
        }
    }
}
