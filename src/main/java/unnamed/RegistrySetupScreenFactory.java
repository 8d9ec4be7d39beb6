package unnamed;

import st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter;
import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen;

public final class RegistrySetupScreenFactory implements SetupPresenterFactory {
    public final ScreenComponent.SwitchingProvider switchingProvider;

    public RegistrySetupScreenFactory(ScreenComponent.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override // unnamed.SetupPresenterFactory
    public final RegistrySetupPresenter create(com.slack.circuit.runtime.Navigator navigator, RegistrySetupScreen screen) {
        ScreenComponent.SwitchingProvider switchingProvider = this.switchingProvider;
        AppComponent appComponent = switchingProvider.singletonComponent;
        return new RegistrySetupPresenter(navigator, screen, appComponent.apiClientProvider.get(), switchingProvider.screenComponent.registryRepositoryProvider.get(), new ResultChannel<>(), new ResultChannel<>(), new ResultChannel<>(), new ToolbarConfigProvider(switchingProvider.screenComponent.appComponent.appContext()), new ResultChannel<>(), switchingProvider.screenComponent.partnerAndCollaboratorPresenter(), appComponent.appContext(), switchingProvider.screenComponent.accountProvider.get(), new DialogHost(), appComponent.trackerProvider.get(), switchingProvider.screenComponent.settingsProvider.get(), switchingProvider.screenComponent.registrySetupHelper());
    }
}
