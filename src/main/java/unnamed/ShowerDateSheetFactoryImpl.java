package unnamed;

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen;
import com.slack.circuit.runtime.Navigator;

/**
 * The activity component's factory for the shower-date sheet's presenter: a fresh hosted-event
 * service and "no shower" answer per presenter, the app's registry, strings and tracker.
 */
public final class ShowerDateSheetFactoryImpl implements ShowerDateSheetFactory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public ShowerDateSheetFactoryImpl(ActivityComponentImpl.ComponentProvider parent) {
        this.parent = parent;
    }

    @Override
    public final ShowerDateBottomSheetPresenter create(com.slack.circuit.runtime.Navigator navigator, ShowerDateBottomSheetScreen screen) {
        AppComponent app = this.parent.appComponent;
        return new ShowerDateBottomSheetPresenter(navigator, screen, this.parent.activityComponent.hostedEventSupport(),
                new RegistryFetcher(app.registryRepo.get()), app.registryRepo.get(), app.stringResolver(),
                this.parent.activityComponent.wl6Provider.get(), app.eventTracker.get());
    }
}
