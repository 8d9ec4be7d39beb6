package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsScreen;

/**
 * The activity component's assisted factory for the RSVP settings editor: each presenter gets the
 * activity's save-toolbar presenter factory.
 */
public final class RsvpSettingsPresenterFactoryImpl implements RsvpSettingsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public RsvpSettingsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider parent) {
        this.parent = parent;
    }

    @Override
    public final RsvpSettingsPresenter create(RsvpSettingsScreen screen, Navigator navigator) {
        return new RsvpSettingsPresenter(screen, navigator, this.parent.activityComponent.composeFactory.get());
    }
}
