/*
 * Binds a string to a one-argument callback so it can run as a Function0. Each invoke passes the
 * stored value to callback, discards the callback's result and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithStringAction implements Function0 {
    public final Function1 callback;
    public final String value;

    public InvokeWithStringAction(String str, Function1 function1) {
        this.callback = function1;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
