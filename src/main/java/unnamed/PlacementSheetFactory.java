/*
 * Factory that builds a new placement sheet presenter on each create call. It takes the modal
 * repository from the app component, and the activity navigator and activity from the activity
 * component, both reached through the held provider. It builds a new IconResolver for each
 * presenter.
 */
package unnamed;

import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen;
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetPresenter;
import com.slack.circuit.overlay.OverlayNavigator;

/**
 * Builds the placement sheet's PlacementBottomSheetPresenter over the activity.
 */
public final class PlacementSheetFactory implements PlacementBottomSheetPresenter.PresenterFactory {
    /**
     * Final provider giving access to both the app-level and the activity-level components.
     */
    public final ActivityComponentImpl.ComponentProvider component;

    @Override
    public final PlacementBottomSheetPresenter create(PlacementBottomSheetScreen screen,
            OverlayNavigator<PlacementBottomSheetScreen.PlacementBottomSheetResult> navigator) {
        ActivityComponentImpl activity = component.activityComponent;
        // Arguments follow PlacementBottomSheetPresenter's constructor order: screen, navigator,
        // modal repository, link resolver, icon resolver.
        return new PlacementBottomSheetPresenter(screen, navigator,
                component.appComponent.placementModalRepository.get(),
                activity.activityNavigator.get(),
                new IconResolver(activity.activity)
        );
    }

    public PlacementSheetFactory(ActivityComponentImpl.ComponentProvider provider) {
        this.component = provider;
    }
}
