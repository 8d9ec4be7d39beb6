/*
 * Builds one InterstitialAdPresenter per screen from the activity component's navigator and the
 * app component's placements repository and event tracker.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.placements.InterstitialAdPresenter;
import st.babyli.babylist.feature.placements.InterstitialAdScreen;

/**
 * The activity component's factory of InterstitialAdPresenter (binding 134).
 */
public final class InterstitialAdPresenterFactoryImpl implements InterstitialAdPresenter.InterstitialAdPresenterFactory {
    /**
     * The provider that gives access to both the app component and the activity component.
     */
    public final ActivityComponentImpl.ComponentProvider component;

    public InterstitialAdPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final InterstitialAdPresenter create(Navigator navigator, InterstitialAdScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The arguments follow the presenter's constructor: the Circuit navigator, the screen, the
        // activity navigator, the placements repository, then the tracker, each fetched from its
        // provider on every create.
        return new InterstitialAdPresenter(navigator,
                screen,
                activity.activityNavigator.get(),
                app.placementsRepo.get(),
                app.eventTracker.get());
    }
}
