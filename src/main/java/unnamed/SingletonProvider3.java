/*
 * The shared INSTANCE serves a ProvidedValue from a SingletonProvider built around
 * ProvidedValueFactory; get reads the provider's value field and casts it.
 */
package unnamed;

public final class SingletonProvider3 implements Provider3 {
    public final SingletonProvider supplier;

    public SingletonProvider3() {
        this.supplier = new SingletonProvider<>(new ProvidedValueFactory());
    }

    @Override
    public final ProvidedValue get() {
        return (ProvidedValue) supplier.value;
    }

    public static final SingletonProvider3 INSTANCE = new SingletonProvider3();
}
