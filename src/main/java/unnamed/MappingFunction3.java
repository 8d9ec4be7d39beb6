/*
 * Mapping function with two behaviors picked by kind. Kind 0 turns a ClockSource's value into an
 * ElapsedTime through BackgroundModifiers.packValue. Any other kind splits a SizeUtils packed long
 * into a width and height FloatPair.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MappingFunction3 implements Function1 {
    public final int kind;

    public MappingFunction3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object gaugeParam) {
        int kindFoo = this.kind;

        switch (kindFoo) {
            case 0:
                ClockSource clock = (ClockSource) gaugeParam;
                clock.getClass();

                long bgVal = BackgroundModifiers.packValue(clock.value());
                ElapsedTime result1 = new ElapsedTime(bgVal);
                return result1;
            default:
                SizeUtils sz = (SizeUtils) gaugeParam;

                long packed = sz.packedValue;

                // The high 32 bits are the width and the low 32 bits the height, each read as
                // float bits: 0x3F80000040000000 gives width 1.0 and height 2.0. The int casts
                // drop any sign extension from the shift.
                long highInt = packed >> 32;
                float width = Float.intBitsToFloat((int) highInt);

                long loInt = packed & 0xFFFFFFFFL;
                float height = Float.intBitsToFloat((int) loInt);

                FloatPair dims = new FloatPair(width, height);
                return dims;
        }
    }
}
