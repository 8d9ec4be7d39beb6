/*
 * Builds the view-only offers presenter for a given screen and navigator, taking the activity from
 * the activity component reached through the stored provider.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersPresenter;
import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersScreen;

/**
 * The activity component's factory of ViewOnlyOffersPresenter (binding 240).
 */
public final class ViewOnlyOffersPresenterFactoryImpl implements ViewOnlyOffersPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public ViewOnlyOffersPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final ViewOnlyOffersPresenter create(Navigator navigator, ViewOnlyOffersScreen screen) {
        // The activity component is read through the provider on each create call, not kept by the
        // factory.
        ActivityComponentImpl activity = component.activityComponent;
        // The presenter takes the screen before the navigator, the reverse of create's parameters.
        return new ViewOnlyOffersPresenter(screen,
                navigator,
                activity.activity);
    }
}
