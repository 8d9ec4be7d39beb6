/*
 * Static null guards for generated dependency-injection code, plus a FlagSource whose get returns
 * the value of a shared flag supplier.
 */
package unnamed;

import java.util.List;

public final class NullChecks implements FlagSource {
    /**
     * The message uses the class's canonical name, so a missing Foo module reads "com.x.Foo must
     * be set".
     */
    public static void requireSet(Object obj, Class cls) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static void checkComponentReturn(Object obj) {
        if (obj == null) {
            Assertions.fail("Cannot return null from a non-@Nullable component method");
        }
    }

    public static void checkProvidesReturn(Object obj) {
        if (obj == null) {
            Assertions.fail("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * The value comes from the supplier held in FlagSupplierHolder's delegate, read fresh on each
     * call.
     */
    @Override
    public Object get() {
        List list = FlagRegistry.entries;
        return ((FlagValueSupplier) FlagSupplierHolder.INSTANCE.delegate.value).get();
    }
}
