/*
 * Provider wrapper that returns the delegate's instance and calls ProvidesChecks.fail when the
 * delegate yields null.
 */
package unnamed;

public final class NonNullProvider2 implements InstanceProvider {
    public final InstanceProvider delegate;

    public NonNullProvider2(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        ProvidedInstance instance = (ProvidedInstance) delegate.get();
        if (instance != null) {
            return instance;
        }
        ProvidesChecks.fail("Cannot return null from a non-@Nullable @Provides method");
        // Returns null only if fail comes back without throwing.
        return null;
    }
}
