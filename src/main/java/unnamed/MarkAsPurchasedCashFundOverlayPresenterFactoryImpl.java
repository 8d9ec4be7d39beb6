/*
 * Builds a cash fund overlay presenter on each call, combining the values given per call (the
 * screen and the overlay navigator) with dependencies taken from the held component provider. The
 * reservations repository and string resolver come from the app component, wl6Provider's value
 * from the activity component, and background work gets the IO dispatcher. Each create returns a
 * new presenter.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedCashFundOverlayPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlay;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;

/**
 * The activity component's factory of MarkAsPurchasedCashFundOverlayPresenter (binding 177).
 */
public final class MarkAsPurchasedCashFundOverlayPresenterFactoryImpl implements MarkAsPurchasedCashFundOverlayPresenter.Factory {
    /**
     * Both component halves are read from this holder at each create call, not at construction.
     */
    public final ActivityComponentImpl.ComponentProvider component;

    public MarkAsPurchasedCashFundOverlayPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final MarkAsPurchasedCashFundOverlayPresenter create(MarkAsPurchasedOverlayScreen screen, com.slack.circuit.overlay.OverlayNavigator<MarkAsPurchasedOverlay.Event> navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The navigator goes first and the screen last, matching this presenter's constructor; the
        // product presenter's factory uses a different order.
        return new MarkAsPurchasedCashFundOverlayPresenter(navigator,
                Dispatchers.getIO(),
                activity.wl6Provider.get(),
                app.reservationsRepository.get(),
                app.stringResolver(),
                screen);
    }
}
