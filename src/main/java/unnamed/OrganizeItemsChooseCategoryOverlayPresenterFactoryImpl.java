/*
 * Builds the choose-category overlay's presenter for a screen and the overlay navigator that
 * carries the chosen Output back. The presenter also gets the active registry repository, the
 * registry item list view model and the activity's wl6Provider.
 */
package unnamed;

import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlay;
import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlayPresenter;
import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlayScreen;

/**
 * The activity component's factory of OrganizeItemsChooseCategoryOverlayPresenter (binding 156).
 */
public final class OrganizeItemsChooseCategoryOverlayPresenterFactoryImpl implements OrganizeItemsChooseCategoryOverlayPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider component;

    public OrganizeItemsChooseCategoryOverlayPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final OrganizeItemsChooseCategoryOverlayPresenter create(OrganizeItemsChooseCategoryOverlayScreen screen, com.slack.circuit.overlay.OverlayNavigator<OrganizeItemsChooseCategoryOverlay.Output> navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The screen and navigator come from the caller, and the rest comes from the components:
        // first the app component's pieces, then the activity's. Each provider is read on every
        // call.
        return new OrganizeItemsChooseCategoryOverlayPresenter(screen,
                navigator,
                app.registryRepo.get(),
                app.regItemListViewModel.get(),
                activity.wl6Provider.get());
    }
}
