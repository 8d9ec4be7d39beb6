/*
 * Builds the placement bottom sheet overlay for a screen, handing it the activity component's
 * bottomSheetFactory.
 */
package unnamed;

import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen;
import st.babyli.babylist.feature.placements.bottomsheet.PlacementOverlay;

/**
 * The activity component's factory of PlacementOverlay (binding 114).
 */
public final class PlacementOverlayFactoryImpl implements PlacementOverlay.ContentFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    public PlacementOverlayFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final PlacementOverlay create(PlacementBottomSheetScreen screen) {
        ActivityComponentImpl activity = component.activityComponent;
        // The activity component is looked up on each call, so the overlay gets whatever factory
        // the provider hands out then, not one fixed at construction.
        return new PlacementOverlay(screen,
                activity.bottomSheetFactory.get());
    }
}
