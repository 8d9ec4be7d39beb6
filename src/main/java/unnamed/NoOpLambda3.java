/*
 * Takes a DelayTimer and returns Unit with no other effect; other argument types throw
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpLambda3 implements Function1 {
    public final Object invoke(final Object o) {
        final DelayTimer timer = (DelayTimer)o;
        return Unit.INSTANCE;
    }
}
