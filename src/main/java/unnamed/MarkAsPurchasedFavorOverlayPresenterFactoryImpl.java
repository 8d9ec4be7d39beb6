/*
 * Builds a favor overlay presenter on each call, with the same wiring as the cash fund factory.
 * The screen and the overlay navigator come from the caller. The reservations repository and
 * string resolver come from the app component, wl6Provider's value from the activity component,
 * and the IO dispatcher is passed for background work.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedFavorOverlayPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlay;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;

/**
 * The activity component's factory of MarkAsPurchasedFavorOverlayPresenter (binding 176).
 */
public final class MarkAsPurchasedFavorOverlayPresenterFactoryImpl implements MarkAsPurchasedFavorOverlayPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public MarkAsPurchasedFavorOverlayPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final MarkAsPurchasedFavorOverlayPresenter create(MarkAsPurchasedOverlayScreen screen, com.slack.circuit.overlay.OverlayNavigator<MarkAsPurchasedOverlay.Event> actionFunction) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The argument order matches the cash fund factory's, so the two presenters take the same
        // dependencies in the same positions.
        return new MarkAsPurchasedFavorOverlayPresenter(actionFunction,
                Dispatchers.getIO(),
                activity.wl6Provider.get(),
                app.reservationsRepository.get(),
                app.stringResolver(),
                screen);
    }
}
