/*
 * Builds a new GiftTrackerPresenter on each create call, taking its dependencies from the app and
 * activity components held in the provider. Each call makes a fresh ResultChannel, and every other
 * argument comes from a provider's get.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.gifttracker.GiftTrackerPresenter;

/**
 * The activity component's factory of GiftTrackerPresenter (binding 101).
 */
public final class GiftTrackerPresenterFactoryImpl implements GiftTrackerPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public GiftTrackerPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final GiftTrackerPresenter create(Navigator lifecycleOwner) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The arguments are positional, so their order must match the presenter's constructor. The
        // ResultChannel is created here, so no two presenters built by this factory share one.
        return new GiftTrackerPresenter(lifecycleOwner,
                app.userPreferences.get(),
                app.registryRepo.get(),
                activity.yy7Provider.get(),
                app.stringResolver(),
                activity.wl6Provider.get(),
                new ResultChannel<>(),
                activity.giftTrackerFactory.get(),
                activity.placementsBannerFactory.get());
    }
}
