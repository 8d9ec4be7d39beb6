/*
 * Builds a GuestDetailsPresenter for each screen and navigator pair, drawing repositories and
 * trackers from the app component and the compose factory, navigator and other providers from the
 * activity component.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory of a hosted event's guest presenter (binding 104), with the
 * contact field's controller of binding 17 and the save toolbar of binding 56.
 */
public final class GuestDetailsPresenterFactoryImpl implements GuestDetailsPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public GuestDetailsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public GuestDetailsPresenter create(GuestDetailsScreen screen, com.slack.circuit.runtime.Navigator router) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // Each presenter gets a new coroutine scope on the main dispatcher and its own DialogHost.
        // The factory keeps no reference to the scope, so nothing here cancels it. The arguments
        // are positional and must follow the constructor's order.
        return new GuestDetailsPresenter(screen, router, app.guestListRepository.get(), app.eventTracker.get(),
                activity.composeFactory.get(), activity.wl6Provider.get(), CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                activity.activityNavigator.get(), new DialogHost(), app.featureFlagsRepo.get(), activity.lhcFactory.get());
    }
}
