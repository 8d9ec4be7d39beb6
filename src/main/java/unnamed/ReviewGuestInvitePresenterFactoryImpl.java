package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInvitePresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen;

/**
 * The activity component's factory for the invitation review's presenter: the app's hosted events
 * and guest list, its strings and tracker, the activity's error reporter, and a dialog host and a
 * telemetry channel of its own per presenter.
 */
public final class ReviewGuestInvitePresenterFactoryImpl implements ReviewGuestInvitePresenter.ReviewGuestInvitePresenterFactory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public ReviewGuestInvitePresenterFactoryImpl(ActivityComponentImpl.ComponentProvider parent) {
        this.parent = parent;
    }

    @Override
    public final ReviewGuestInvitePresenter create(ReviewGuestInviteScreen screen, Navigator backStack) {
        AppComponent app = this.parent.appComponent;
        return new ReviewGuestInvitePresenter(screen, backStack, app.hostedEventRepository.get(), app.guestListRepository.get(),
                app.stringResolver(), this.parent.activityComponent.wl6Provider.get(), new DialogHost(), new ChannelFlowHolder(),
                app.eventTracker.get());
    }
}
