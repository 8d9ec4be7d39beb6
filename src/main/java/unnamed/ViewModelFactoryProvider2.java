/*
 * Each get call builds a new ViewModelFactoryImpl around the provider's a field, cast to
 * DeferredProvider.
 */
package unnamed;

public final class ViewModelFactoryProvider2 implements o17 {
    public final t79 provider;

    public ViewModelFactoryProvider2(t79 provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ViewModelFactoryImpl(((DeferredProvider)this.provider.a));
    }
}
