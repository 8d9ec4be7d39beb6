/*
 * Defers one call: invoke passes the stored payload to the stored callback and returns Unit,
 * dropping whatever the callback itself returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeCallbackAction implements Function0 {
    public final Function1 callback;
    public final CallbackPayload argument;

    public InvokeCallbackAction(Function1 callback, CallbackPayload event) {
        this.callback = callback;
        this.argument = event;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
