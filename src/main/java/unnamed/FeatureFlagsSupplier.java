/*
 * Shared provider that returns the feature flags object held by a SingletonProvider built around a
 * FeatureFlagsImpl.
 */
package unnamed;

public final class FeatureFlagsSupplier implements Provider3 {
    public static final FeatureFlagsSupplier INSTANCE = new FeatureFlagsSupplier();
    public final SingletonProvider provider = new SingletonProvider<>(new FeatureFlagsImpl());

    @Override
    public final Object get() {
        return (FeatureFlags)this.provider.value;
    }
}
