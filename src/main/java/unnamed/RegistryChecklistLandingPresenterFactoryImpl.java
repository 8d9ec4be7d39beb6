/*
 * Creates the checklist landing presenter from the caller's screen and navigator plus dependencies
 * from the app and activity components. Some objects are built fresh on each create call rather
 * than taken from a provider.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import kotlinx.coroutines.Dispatchers;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingPresenter;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen;

/**
 * The activity component's factory of RegistryChecklistLandingPresenter (binding 188).
 */
public final class RegistryChecklistLandingPresenterFactoryImpl implements RegistryChecklistLandingPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public RegistryChecklistLandingPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final RegistryChecklistLandingPresenter create(Navigator stateHolder, RegistryChecklistLandingScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // Each presenter gets its own AdventureEligibility, built from the user and registry
        // repositories and run on the IO dispatcher, and its own DialogHost. The remaining
        // arguments come from the component providers in constructor order.
        return new RegistryChecklistLandingPresenter(screen,
                stateHolder,
                new AdventureEligibility(app.userV3Repository.get(), app.registryRepo.get(), Dispatchers.getIO()),
                app.registryChecklistViewModel.get(),
                app.homeItemsLoader.get(),
                activity.wl6Provider.get(),
                app.userPreferences.get(),
                app.eventTracker.get(),
                new DialogHost(),
                activity.placementsFactory.get());
    }
}
