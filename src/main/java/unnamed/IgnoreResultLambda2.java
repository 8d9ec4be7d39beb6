/*
 * Callback that takes a RegistryEvent, only null-checks it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreResultLambda2 implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ((RegistryEvent) o).getClass();
        return Unit.INSTANCE;
    }
}
