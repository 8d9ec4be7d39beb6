/*
 * Builds the registry search's presenter for a given navigator, drawing the registry, item list,
 * cart, flags and tracker from the app component and the snackbar state, factories and navigator
 * from the activity component. Each call creates its own two ResultChannels, DialogHost,
 * StringFormatter and KeptVersionRegItemRepository, so one search presenter's channels and dialogs
 * are never reused by another.
 */
package unnamed;

import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter;
import st.babyli.babylist.repository.KeptVersionRegItemRepository;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory of the registry search's presenter (binding 200): the registry
 * and its items, the cart, the activity's snackbars, external registries, the offers sheet's handler
 * (binding 182).
 */
public final class RegistrySearchPresenterFactoryImpl implements RegistrySearchPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistrySearchPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistrySearchPresenter create(com.slack.circuit.runtime.Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The two new ResultChannel arguments sit next to each other and are told apart only by
        // position, so reordering the constructor parameters would cross their results without a
        // compile error. compareVersions() is called here on each create.
        return new RegistrySearchPresenter(navigator, app.registryRepo.get(), app.regItemListViewModel.get(),
                new StringFormatter(), app.cartManager.get(), app.stringResolver(), new ResultChannel<>(), new ResultChannel<>(),
                activity.sofProvider.get(), activity.zz6Factory.get(), app.featureFlagsRepo.get(), activity.activityNavigator.get(),
                app.eventTracker.get(), app.adventureEligibility.get(), new DialogHost(),
                new KeptVersionRegItemRepository(app.userPreferences.get()), activity.offersDetailFactory.get(),
                activity.compareVersions());
    }
}
