/*
 * Supplier that creates a new inner Data instance bound to the held KPackageImpl on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPackageImpl;

public final class DataFactory implements Function0 {
    public final KPackageImpl packageImpl;

    public DataFactory(final KPackageImpl packageImpl) {
        this.packageImpl = packageImpl;
    }

    @Override
    public final Object invoke() {
        return this.packageImpl.new Data();
    }
}
