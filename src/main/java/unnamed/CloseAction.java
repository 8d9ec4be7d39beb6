/*
 * Adapts a DoneListener to a one-argument Kotlin function that calls its onDone method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseAction implements Function1 {
    @Override
    public final Object invoke(Object listenerArg) {
        DoneListener doneListener = (DoneListener) listenerArg;
        // Throws NullPointerException here if the argument is null, before onDone can run.
        doneListener.getClass();
        doneListener.onDone();
        return Unit.a;
    }
}
