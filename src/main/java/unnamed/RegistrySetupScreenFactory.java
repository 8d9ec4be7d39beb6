package unnamed;

import st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter;
import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen;
import com.slack.circuit.runtime.Navigator;

public final class RegistrySetupScreenFactory implements RegistrySetupFactory {
    public final ActivityComponentImpl.ComponentProvider<?> switchingProvider;

    public RegistrySetupScreenFactory(ActivityComponentImpl.ComponentProvider<?> switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override // unnamed.RegistrySetupFactory
    public final RegistrySetupPresenter createPresenter(com.slack.circuit.runtime.Navigator navigator, RegistrySetupScreen screen) {
        ActivityComponentImpl.ComponentProvider<?> switchingProvider = this.switchingProvider;
        AppComponent appComponent = switchingProvider.appComponent;
        ActivityComponentImpl activityComponent = switchingProvider.activityComponent;
        return new RegistrySetupPresenter(navigator, screen, appComponent.registryRepo.get(), activityComponent.activityNavigator.get(), new ResultChannel<>(), new ResultChannel<>(), new ResultChannel<>(), new ToolbarConfigProvider(appComponent.stringResolver()), new ResultChannel<>(), activityComponent.partnerCollaboratorHelper(), appComponent.stringResolver(), activityComponent.sofProvider.get(), new DialogHost(), appComponent.eventTracker.get(), activityComponent.showerDateFactory.get());
    }
}
