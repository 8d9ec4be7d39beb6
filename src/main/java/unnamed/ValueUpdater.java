/*
 * Function1 with two behaviours selected by variant. Variant 0 stores an Integer into a
 * MutableState. Any other variant applies a float delta to a MotionController's integer value,
 * clamped between 0 and its maximum.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ValueUpdater implements Function1 {
    public final int variant;
    public final Object target;

    public ValueUpdater(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((MutableState) obj2).setValue((Integer) obj);
                return Unit.INSTANCE;
            default:
                float f = ((Float) obj).floatValue();
                MotionController motionController = (MotionController) obj2;
                IntStateHolder valueState = motionController.valueState;
                // The remainder left over from earlier calls is added back, so small deltas build
                // up instead of being lost to rounding.
                float f2 = valueState.getIntValue() + f + motionController.accumulator;
                float clamped = RangesKt.coerceIn(f2, 0.0f, motionController.maxValue.getIntValue());
                boolean z = f2 == clamped;
                float consumed = clamped - valueState.getIntValue();
                int rounded = Math.round(consumed);
                valueState.setIntValue(valueState.getIntValue() + rounded);
                // Example: value 10, delta 0.7 and remainder 0 give consumed 0.7 and rounded 1.
                // The value becomes 11 and the remainder -0.3.
                motionController.accumulator = consumed - rounded;
                // When clamping changed the sum, only the consumed amount is returned instead of
                // the full delta.
                return Float.valueOf(!z ? consumed : f);
        }
    }
}
