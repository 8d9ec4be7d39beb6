package unnamed;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * Builds one ManageGuestsPresenter per call from app-level and activity-level providers.
 */
public final class ManageGuestsFactory implements ManageGuestsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public ManageGuestsFactory(ActivityComponentImpl.ComponentProvider parent) {
        this.parent = parent;
    }

    @Override
    public final ManageGuestsPresenter create(com.slack.circuit.runtime.Navigator screenNavigator, ManageGuestsScreen screen) {
        ActivityComponentImpl.ComponentProvider parent = this.parent;
        AppComponent appComponent = parent.appComponent;
        ActivityComponentImpl activityComponent = parent.activityComponent;
        // The guest list repository comes from the app component, the error reporter from the
        // activity component; both are read on every call.
        return new ManageGuestsPresenter(screen, screenNavigator, appComponent.guestListRepository.get(),
                activityComponent.wl6Provider.get());
    }
}
