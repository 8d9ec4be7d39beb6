/*
 * Exposes one shared instance whose get returns the Flaggable held by a SingletonProvider built on
 * a FlaggableFactory.
 */
package unnamed;

public final class LazySingletonSupplier implements Provider {
    public static final LazySingletonSupplier INSTANCE = new LazySingletonSupplier();
    public final SingletonProvider provider = new SingletonProvider(new FlaggableFactory());

    @Override
    public final Object get() {
        return (Flaggable) this.provider.value;
    }
}
