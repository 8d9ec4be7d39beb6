/*
 * Each call returns FlowBuilders.of applied to the empty string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EmptyStringSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return FlowBuilders.of("");
    }
}
