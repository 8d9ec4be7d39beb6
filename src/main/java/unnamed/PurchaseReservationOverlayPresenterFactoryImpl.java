/*
 * Builds a PurchaseReservationOverlayPresenter for each screen and navigator pair. The
 * reservations repository and the event tracker come from the app component, and one further
 * dependency comes from the activity component, both reached through the stored component
 * provider.
 */
package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationDialogContent;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayScreen;

/**
 * The activity component's factory of PurchaseReservationOverlayPresenter (binding 183).
 */
public final class PurchaseReservationOverlayPresenterFactoryImpl implements PurchaseReservationOverlayPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public PurchaseReservationOverlayPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final PurchaseReservationOverlayPresenter create(PurchaseReservationOverlayScreen screen, com.slack.circuit.overlay.OverlayNavigator<PurchaseReservationDialogContent.Action> navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The providers' get() calls run on every create call, so each presenter receives whatever
        // those providers return at that moment.
        return new PurchaseReservationOverlayPresenter(screen,
                navigator,
                app.reservationsRepository.get(),
                activity.wl6Provider.get(),
                app.eventTracker.get());
    }
}
