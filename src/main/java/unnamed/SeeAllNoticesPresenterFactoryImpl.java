/*
 * Builds a notices-list presenter for each navigator and screen pair. It takes the home items
 * loader and event tracker from the app component and the notices factory from the activity
 * component.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.notices.SeeAllNoticesPresenter;
import st.babyli.babylist.feature.notices.SeeAllNoticesScreen;

/**
 * The activity component's factory of SeeAllNoticesPresenter (binding 217).
 */
public final class SeeAllNoticesPresenterFactoryImpl implements SeeAllNoticesPresenter.Factory {
    /**
     * Gives access to both the app-level and the activity-level components; create reads both
     * through it.
     */
    public final ActivityComponentImpl.ComponentProvider component;

    public SeeAllNoticesPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final SeeAllNoticesPresenter create(Navigator navigator, SeeAllNoticesScreen screen) {
        // The providers are queried when each presenter is made, not when the factory is built.
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new SeeAllNoticesPresenter(navigator,
                screen,
                app.homeItemsLoader.get(),
                activity.noticesFactory.get(),
                app.eventTracker.get());
    }
}
