/*
 * Process-wide holder that supplies ConfigFlags from a LazyValue built around ConfigFlagsFactory.
 * ensureLoaded reads the value and discards it, while get returns it cast to ConfigFlags. Either
 * call is therefore enough to have the value computed.
 */
package unnamed;

public final class SingletonHolder2 implements ValueSupplier {

    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();

    public final LazyValue provider;

    public SingletonHolder2() {
        ConfigFlagsFactory factory = new ConfigFlagsFactory();
        provider = new LazyValue<>(factory);
    }

    public static void ensureLoaded() {
        ConfigFlags flags = (ConfigFlags) INSTANCE.provider.value;
    }

    @Override
    public final Object get() {
        return (ConfigFlags) provider.value;
    }
}
