/*
 * Casts its argument to TypedValueSetter and returns Unit; any other non-null type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitCallback implements Function1 {
    @Override
    public final Object invoke(Object result) {
        TypedValueSetter setter = (TypedValueSetter) result;
        return Unit.INSTANCE;
    }
}
