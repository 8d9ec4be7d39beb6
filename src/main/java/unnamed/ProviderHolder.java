/*
 * Shared provider that returns the ReadinessGate held by a SingletonProvider wrapped around a
 * ReadinessGateFactory.
 */
package unnamed;

public final class ProviderHolder implements Provider3 {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final SingletonProvider holder;

    public ProviderHolder() {
        ReadinessGateFactory factory = new ReadinessGateFactory();
        holder = new SingletonProvider<>(factory);
    }

    @Override
    public final Object get() {
        // Reads the holder's value field directly and casts it.
        return (ReadinessGate) holder.value;
    }
}
