/*
 * A Function0 that calls the wrapped function only when value, set at construction, is true, and
 * returns Unit in both cases.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeFunction implements Function0 {
    public final boolean value;
    public final Function0 function;

    public ConditionalInvokeFunction(final Function0 function, final boolean value) {
        this.value = value;
        this.function = function;
    }

    public final Object invoke() {
        if (value) {
            function.invoke();
        }
        return Unit.INSTANCE;
    }
}
