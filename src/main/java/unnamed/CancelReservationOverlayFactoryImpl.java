/*
 * Builds a CancelReservationOverlay for a given screen, handing it the activity component's
 * markAsPurchasedCFactory value.
 */
package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlay;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlayScreen;

/**
 * The activity component's factory of CancelReservationOverlay (binding 180).
 */
public final class CancelReservationOverlayFactoryImpl implements CancelReservationOverlay.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public CancelReservationOverlayFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final CancelReservationOverlay create(CancelReservationOverlayScreen screen) {
        // The provider is read at each create call, so every overlay gets whatever that provider
        // supplies at that moment.
        ActivityComponentImpl activity = component.activityComponent;
        return new CancelReservationOverlay(screen,
                activity.markAsPurchasedCFactory.get());
    }
}
