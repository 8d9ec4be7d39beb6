/*
 * Builds CancelReservationOverlayPresenter for a screen and for a navigator that answers with
 * CancelReservationOverlay.Result. It wires in the reservations repository and the event tracker
 * from the app component and the wl6Provider value from the activity component.
 */
package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlay;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlayPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlayScreen;

/**
 * The activity component's factory of CancelReservationOverlayPresenter (binding 181).
 */
public final class CancelReservationOverlayPresenterFactoryImpl implements CancelReservationOverlayPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public CancelReservationOverlayPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final CancelReservationOverlayPresenter create(CancelReservationOverlayScreen screen, com.slack.circuit.overlay.OverlayNavigator<CancelReservationOverlay.Result> navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The arguments follow the constructor's order: screen, navigator, repository, the
        // activity-level value, then tracker; every provider is read anew at each create call.
        return new CancelReservationOverlayPresenter(screen,
                navigator,
                app.reservationsRepository.get(),
                activity.wl6Provider.get(),
                app.eventTracker.get());
    }
}
