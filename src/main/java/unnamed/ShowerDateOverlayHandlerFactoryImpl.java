package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler;

/**
 * The activity component's factory for the shower-date handler: a fresh result channel for the
 * create/edit screen per handler, the activity's snackbar state and invite-review factory, the
 * app's strings and tracker.
 */
public final class ShowerDateOverlayHandlerFactoryImpl implements ShowerDateOverlayHandler.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public ShowerDateOverlayHandlerFactoryImpl(ActivityComponentImpl.ComponentProvider parent) {
        this.parent = parent;
    }

    @Override
    public final ShowerDateOverlayHandler create(DialogHost dialogs, Navigator navigator, HostInviteReviewResultHandler inviteReviewHandler) {
        return new ShowerDateOverlayHandler(dialogs, navigator, inviteReviewHandler, this.parent.activityComponent.inviteReviewFactory.get(),
                this.parent.activityComponent.sofProvider.get(), this.parent.appComponent.stringResolver(), new ResultChannel<>(),
                this.parent.appComponent.eventTracker.get());
    }
}
