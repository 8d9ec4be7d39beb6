package unnamed;

/**
 * Provider that builds a new MessagingViewModel on every get(). The MessagingSettings from one
 * source and the value from the other are fetched at call time, so each call uses whatever those
 * sources return then.
 */
public final class MessagingViewModelProvider implements Provider2 {
    public final SettingsProviderSource settingsProvider;
    public final ClassicProviderSource classicProvider;

    public MessagingViewModelProvider(SettingsProviderSource settingsProviderSource, ClassicProviderSource classicProviderSource) {
        this.settingsProvider = settingsProviderSource;
        this.classicProvider = classicProviderSource;
    }

    @Override
    public final Object get() {
        return new MessagingViewModel((MessagingSettings) this.settingsProvider.get(), (zendesk.classic.messaging.d) this.classicProvider.get());
    }
}
