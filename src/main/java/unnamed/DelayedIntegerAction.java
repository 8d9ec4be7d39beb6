/*
 * No-argument function that passes the stored integer, boxed, to the stored callback each time it
 * is invoked. It always returns Unit, and the callback's result is dropped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelayedIntegerAction implements Function0 {
    public final Function1 callback;
    public final int value;

    public DelayedIntegerAction(int i, Function1 function1) {
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
