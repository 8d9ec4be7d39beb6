package unnamed;

public final class ProviderGetter implements Lazy2 {
    public final ComponentProvider provider;

    public ProviderGetter(ComponentProvider componentProvider) {
        this.provider = componentProvider;
    }

    @Override
    public final Object get() {
        ProvidedComponent component = this.provider.provide();
        NullChecks.checkComponentReturn(component);
        return component;
    }
}
