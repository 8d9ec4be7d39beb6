/*
 * Each instance wraps one bgj, created in its constructor, in a SingletonProvider. get() returns
 * that provider's a, cast to agj, and INSTANCE is the shared instance.
 */
package unnamed;

public final class SingletonInstanceSupplier implements i4g {
    public static final SingletonInstanceSupplier INSTANCE = new SingletonInstanceSupplier();

    public final SingletonProvider lazyValue;

    public SingletonInstanceSupplier() {
        bgj instance = new bgj();
        this.lazyValue = new SingletonProvider<>(instance);
    }

    @Override
    public final Object get() {
        return (agj) this.lazyValue.a;
    }
}
