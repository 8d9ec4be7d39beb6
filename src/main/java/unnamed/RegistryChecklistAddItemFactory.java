package unnamed;

import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemPresenter;
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen;

public final class RegistryChecklistAddItemFactory implements RegistryChecklistAddItemPresenter.Factory {

    public final ActivityComponentImpl.SwitchingProvider component;

    public RegistryChecklistAddItemFactory(ActivityComponentImpl.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final RegistryChecklistAddItemPresenter create(ScreenTargets navigator, RegistryChecklistAddItemScreen registryChecklistAddItemScreen) {
        // Dependencies are fetched on each create call. Only the event logger comes from the
        // activity component; the others come from the app component.
        return new RegistryChecklistAddItemPresenter(registryChecklistAddItemScreen, navigator, this.component.appComponent.registryRepository.get(), this.component.activityComponent.eventLogger.get(), this.component.appComponent.accountManager.get(), this.component.appComponent.errorReporter(), this.component.appComponent.appState.get());
    }
}
