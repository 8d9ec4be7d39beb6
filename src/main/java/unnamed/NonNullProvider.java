/*
 * Supplies EventStoreConfig.DEFAULT, and reports through ResourceErrors.reportNull if that field
 * is null.
 */
package unnamed;

public final class NonNullProvider implements TypedProvider {
    @Override
    public final Object get() {
        EventStoreConfig dEFAULT = EventStoreConfig.DEFAULT;
        if (dEFAULT != null) {
            return dEFAULT;
        }
        ResourceErrors.reportNull("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, so all callers share one provider.
         */
        public static final NonNullProvider INSTANCE = new NonNullProvider();
    }
}
