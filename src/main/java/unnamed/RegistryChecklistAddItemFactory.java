package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemPresenter;
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen;

public final class RegistryChecklistAddItemFactory implements RegistryChecklistAddItemPresenter.PresenterFactory {

    public final ActivityComponentImpl.ComponentProvider component;

    public RegistryChecklistAddItemFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final RegistryChecklistAddItemPresenter create(Navigator navigator, RegistryChecklistAddItemScreen registryChecklistAddItemScreen) {
        // Dependencies are fetched on each create call. Only the activity navigator comes from the
        // activity component; the others come from the app component.
        return new RegistryChecklistAddItemPresenter(registryChecklistAddItemScreen, navigator, this.component.appComponent.addItemFromSource.get(), this.component.activityComponent.activityNavigator.get(), DeepLinkParser.INSTANCE, this.component.appComponent.stringResolver(), this.component.appComponent.eventTracker.get());
    }
}
