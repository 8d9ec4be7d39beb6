package unnamed;

public final class FlowExtensionsKt {
    public static final ClassicProviderSource toFlow(final AppComponent appComponent, int n) {
        return Sources.wrap(new AppComponent.SwitchingProvider<>(appComponent, n));
    }
}
