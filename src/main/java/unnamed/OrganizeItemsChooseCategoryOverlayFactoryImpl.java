/*
 * Builds the choose-category overlay for each screen it is given, pairing that screen with the
 * factory from the activity component's chooseCategoryFactory provider.
 */
package unnamed;

import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlay;
import st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlayScreen;

/**
 * The activity component's factory of OrganizeItemsChooseCategoryOverlay (binding 155).
 */
public final class OrganizeItemsChooseCategoryOverlayFactoryImpl implements OrganizeItemsChooseCategoryOverlay.Factory {
    /**
     * Gives access to both the app and activity components, though only the activity side is read
     * here.
     */
    public final ActivityComponentImpl.ComponentProvider component;

    public OrganizeItemsChooseCategoryOverlayFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final OrganizeItemsChooseCategoryOverlay create(OrganizeItemsChooseCategoryOverlayScreen screen) {
        ActivityComponentImpl activity = component.activityComponent;
        // The provider is asked on each create call rather than once at construction.
        return new OrganizeItemsChooseCategoryOverlay(screen,
                activity.chooseCategoryFactory.get());
    }
}
