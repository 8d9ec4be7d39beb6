/*
 * Creates the presenter for a checklist subcategory's registry items. It passes the caller's
 * screen and navigator, then services fetched from the app component and the activity component at
 * the moment create runs.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsPresenter;
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsScreen;

/**
 * The activity component's factory of RegistryChecklistCategoryRegItemsPresenter (case 187, a
 * checklist subcategory's registry items).
 */
public final class RegistryChecklistCategoryRegItemsPresenterFactoryImpl implements RegistryChecklistCategoryRegItemsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryChecklistCategoryRegItemsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistryChecklistCategoryRegItemsPresenter create(Navigator navigator, RegistryChecklistCategoryRegItemsScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The argument order must match the presenter's constructor. A new StringFormatter is
        // built for each presenter, while everything else comes from the component providers.
        return new RegistryChecklistCategoryRegItemsPresenter(screen, navigator, app.stringResolver(), app.regItemListViewModel.get(),
                app.registryRepo.get(), new StringFormatter(), app.featureFlagsRepo.get(), app.cartManager.get(),
                activity.activityNavigator.get(), activity.sofProvider.get(), app.eventTracker.get(), activity.offersDetailFactory.get());
    }
}
