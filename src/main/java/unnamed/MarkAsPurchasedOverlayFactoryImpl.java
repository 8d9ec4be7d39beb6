/*
 * Builds the mark-as-purchased overlay for a given screen, handing it three factories taken from
 * the activity component. This factory needs nothing from the app component.
 */
package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlay;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;

/**
 * The activity component's factory of MarkAsPurchasedOverlay (binding 174).
 */
public final class MarkAsPurchasedOverlayFactoryImpl implements MarkAsPurchasedOverlay.OverlayFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    public MarkAsPurchasedOverlayFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final MarkAsPurchasedOverlay create(MarkAsPurchasedOverlayScreen screen) {
        ActivityComponentImpl activity = component.activityComponent;
        // Each factory is fetched from its provider on every create, so the overlay gets whatever
        // that provider returns at that moment.
        return new MarkAsPurchasedOverlay(screen,
                activity.markAsPurchasedSheetFactory.get(),
                activity.markAsPurchasedOverlayGFactory.get(),
                activity.markAsPurchasedOverlayCFactory.get());
    }
}
