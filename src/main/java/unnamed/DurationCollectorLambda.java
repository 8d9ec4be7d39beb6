/*
 * Three-argument callback that reads the second pointer change's position, wraps it in a new
 * DelayTimer and hands that to the stored one-argument callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DurationCollectorLambda implements Function3 {
    public final Function1 callback;

    public DurationCollectorLambda(Function1 function1) {
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        PointerInputChange pointerInputChange = (PointerInputChange) first;
        PointerInputChange pointerInputChange2 = (PointerInputChange) second;
        DelayTimer delayTimer = (DelayTimer) third;
        long position = pointerInputChange2.position;
        // A new DelayTimer is built from the position, so the callback always receives a fresh
        // object instead of the third argument.
        DelayTimer delayTimer2 = new DelayTimer(position);
        this.callback.invoke(delayTimer2);
        return Unit.INSTANCE;
    }
}
