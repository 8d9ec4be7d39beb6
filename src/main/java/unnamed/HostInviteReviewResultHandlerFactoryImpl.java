package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler;

/**
 * The activity component's factory for the invite review's result handler: a fresh result channel
 * per handler, the activity's snackbar state and the app's string resources.
 */
public final class HostInviteReviewResultHandlerFactoryImpl implements HostInviteReviewResultHandler.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public HostInviteReviewResultHandlerFactoryImpl(ActivityComponentImpl.ComponentProvider parent) {
        this.parent = parent;
    }

    @Override
    public final HostInviteReviewResultHandler create(Navigator navigator) {
        return new HostInviteReviewResultHandler(navigator, new ResultChannel<>(), this.parent.activityComponent.sofProvider.get(),
                this.parent.appComponent.stringResolver());
    }
}
