/*
 * Shared supplier holding one SingletonProvider built around a fresh MeasurementFlags; get returns
 * that provider's value cast to Checkable3.
 */
package unnamed;

public final class SingletonSupplier implements Provider3 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final SingletonProvider provider;

    public SingletonSupplier() {
        MeasurementFlags streakMetricsCollector = new MeasurementFlags();
        provider = new SingletonProvider(streakMetricsCollector);
    }

    @Override // unnamed.Provider3
    public final Object get() {
        return (Checkable3) provider.value;
    }
}
