/*
 * Function0 that returns a boxed Long zero on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ZeroLongSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return 0L;
    }
}
