package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationDialogContent;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayScreen;

/**
 * Factory that builds dialog content for the given screen. It reads the reservation presenter's
 * factory from the component's provider on every create call.
 */
public final class PurchaseReservationScreenFactory implements PurchaseReservationDialogContent.Factory {
    public final ActivityComponentImpl.ComponentProvider dependencies;

    public PurchaseReservationScreenFactory(ActivityComponentImpl.ComponentProvider dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final PurchaseReservationDialogContent create(PurchaseReservationOverlayScreen screen) {
        return new PurchaseReservationDialogContent(screen, dependencies.activityComponent.markAsPurchasedGFactory.get());
    }
}
