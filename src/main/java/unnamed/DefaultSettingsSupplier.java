/*
 * Function0 whose every call returns the same CountTrackerFactory singleton instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultSettingsSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProvidedValueFactory providedValueFactory = SettingsLocals.factory;
        return CountTrackerFactory.INSTANCE;
    }
}
