package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesPresenter;
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen;

/**
 * Builds the see-all-registries list's presenter for each screen: the registry switcher over the
 * app's registry repository and registry list (its failures go to the activity's error reporter),
 * the app's strings and its event tracker.
 */
public final class SeeAllRegistriesPresenterFactoryImpl implements SeeAllRegistriesPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public SeeAllRegistriesPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public final SeeAllRegistriesPresenter create(SeeAllRegistriesScreen screen, Navigator navigator) {
        AppComponent app = parent.appComponent;
        RegistryListProvider lists = app.registryListProvider.get();
        RegistryRepository switcher = new RegistryRepository(app.registryRepo.get(), lists,
                parent.activityComponent.wl6Provider.get());
        return new SeeAllRegistriesPresenter(screen, navigator, switcher, lists, app.stringResolver(), app.eventTracker.get());
    }
}
