package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen;

/**
 * The activity component's factory of the invite guests sheet's presenter: the hosted event
 * repository, the app's contacts manager, the activity's navigator (share intents), the clipboard,
 * the error reporter, the tracker and the contact picker.
 */
public final class InviteGuestsPresenterFactoryImpl implements InviteGuestsPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public InviteGuestsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public InviteGuestsPresenter create(Navigator navigator, InviteGuestsScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new InviteGuestsPresenter(navigator, screen, app.hostedEventRepository.get(), app.N1.get(),
                activity.activityNavigator.get(), activity.r33Provider.get(), app.stringResolver(),
                activity.wl6Provider.get(), app.eventTracker.get(), activity.contactsImportSupport());
    }
}
