package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenter;
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;

/**
 * The activity component's factory of the presenter that orders one category's items: the active
 * registry and its item list, the user, the cart (item badges), the activity's error reporter and
 * snackbar, the choose-category sheet, and a dialog host and result channels of its own.
 */
public final class OrganizeItemsPresenterFactoryImpl implements OrganizeItemsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public OrganizeItemsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public OrganizeItemsPresenter create(Navigator navigator, OrganizeItemsScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new OrganizeItemsPresenter(screen, navigator, activity.wl6Provider.get(), app.registryRepo.get(),
                app.regItemListViewModel.get(), app.userV3Repository.get(), app.userPreferences.get(),
                app.cartManager.get(), app.stringResolver(), app.eventTracker.get(), activity.sofProvider.get(),
                new DialogHost(), activity.chooseCategoryItemFactory.get(), new ResultChannel<>(), new ResultChannel<>(),
                new ResultChannel<>());
    }
}
