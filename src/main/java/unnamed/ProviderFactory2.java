/*
 * Returns the shared DefaultStep.instance on every invoke and creates nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DefaultStep.instance;
    }
}
