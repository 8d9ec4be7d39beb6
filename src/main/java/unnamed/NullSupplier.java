/*
 * Function0 that always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reading this static field initializes its declaring class if needed; the value itself is
        // discarded.
        ProvidedValueFactory providedValueFactory = SharedLoadingIndicatorKt.LoadingStateLocal;
        return null;
    }
}
