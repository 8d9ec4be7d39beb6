/*
 * Builds an ItemDetailsGroupGiftPresenter per screen from the app's preferences and item list view
 * model, and from the activity's navigator.
 */
package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftScreen;

/**
 * The activity component's factory of ItemDetailsGroupGiftPresenter (binding 138).
 */
public final class ItemDetailsGroupGiftPresenterFactoryImpl implements ItemDetailsGroupGiftPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public ItemDetailsGroupGiftPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final ItemDetailsGroupGiftPresenter create(ItemDetailsGroupGiftScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // create is given no Circuit navigator, so navigation goes through the activity navigator,
        // and each presenter gets a new DialogHost of its own.
        return new ItemDetailsGroupGiftPresenter(screen,
                app.userPreferences.get(),
                app.memoryPreferences.get(),
                app.regItemListViewModel.get(),
                activity.activityNavigator.get(),
                new DialogHost());
    }
}
