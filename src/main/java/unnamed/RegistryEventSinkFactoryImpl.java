package unnamed;

import kotlinx.coroutines.Dispatchers;
import st.babyli.babylist.feature.registry.main.RegistryEventSink;
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory of the registry tab's event sink (binding 199): the activity,
 * the registry and its items, reservations, the activity's navigator, the filters, the settings and
 * app-rater stores, the cart, a dialog host and the compare-versions sheet's navigator.
 */
public final class RegistryEventSinkFactoryImpl implements RegistryEventSink.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RegistryEventSinkFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RegistryEventSink create(com.slack.circuit.runtime.Navigator navigator, RegistryOffersOverlayHandler offersHelper) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new RegistryEventSink(activity.activity, navigator, offersHelper, app.registryRepo.get(),
                app.regItemListViewModel.get(), app.reservationsRepository.get(), activity.activityNavigator.get(),
                app.eventTracker.get(), app.registryItemFilters.get(), new SettingsLoader(app.stringResolver()),
                new PreferencesStore(app.application, app.userPreferences.get(), Dispatchers.getIO()),
                new RegistryCartAdder(app.cartManager.get(), activity.wl6Provider.get()), app.userPreferences.get(),
                new DialogHost(), activity.compareVersions());
    }
}
