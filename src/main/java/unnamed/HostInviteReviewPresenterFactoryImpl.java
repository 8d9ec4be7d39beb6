package unnamed;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory of the invite review presenter (binding 129): the hosted
 * events (as the event's loader and its repository), the activity's errors, strings, the font
 * loader, the feature flags, the activity's navigator, the create/edit form's result channel, the
 * activity's snackbars, the tracker and a dialog host of its own.
 */
public final class HostInviteReviewPresenterFactoryImpl implements HostInviteReviewPresenter.HostInviteReviewPresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public HostInviteReviewPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public HostInviteReviewPresenter create(com.slack.circuit.runtime.Navigator navigator, HostInviteReviewScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new HostInviteReviewPresenter(screen, navigator, app.hostedEventRepository.get(), activity.wl6Provider.get(),
                app.stringResolver(), app.q2.get(), app.featureFlagsRepo.get(), activity.activityNavigator.get(), new ResultChannel<>(),
                activity.sofProvider.get(), app.eventTracker.get(), app.hostedEventRepository.get(), new DialogHost());
    }
}
