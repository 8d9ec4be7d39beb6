/*
 * Builds a ShareReservationOverlay for a given screen, pairing it with what the activity
 * component's markAsPurchasedOFactory provider returns.
 */
package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlay;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayScreen;

/**
 * The activity component's factory of ShareReservationOverlay (binding 178).
 */
public final class ShareReservationOverlayFactoryImpl implements ShareReservationOverlay.Factory {
    /**
     * Gives access to the activity component; it is only read inside create.
     */
    public final ActivityComponentImpl.ComponentProvider component;

    public ShareReservationOverlayFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final ShareReservationOverlay create(ShareReservationOverlayScreen screen) {
        // The component is read at create time, so each overlay takes the provider's answer at
        // that moment.
        ActivityComponentImpl activity = component.activityComponent;
        return new ShareReservationOverlay(screen,
                activity.markAsPurchasedOFactory.get());
    }
}
