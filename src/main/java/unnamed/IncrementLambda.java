/*
 * No-argument callback that passes base plus one to the stored callback, so base 3 sends Integer
 * 4.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IncrementLambda implements Function0 {
    public final Function1 callback;
    public final int base;

    public IncrementLambda(int i, Function1 function1) {
        this.callback = function1;
        this.base = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Plain int addition, so a base of Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        this.callback.invoke(Integer.valueOf(this.base + 1));
        return Unit.INSTANCE;
    }
}
