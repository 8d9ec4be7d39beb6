/*
 * Builds an ItemDetailsTextFieldsPresenter per screen, together with the transferred-item check it
 * needs, from the app component's registry, item and home providers.
 */
package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsScreen;

/**
 * The activity component's factory of ItemDetailsTextFieldsPresenter (binding 171).
 */
public final class ItemDetailsTextFieldsPresenterFactoryImpl implements ItemDetailsTextFieldsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public ItemDetailsTextFieldsPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final ItemDetailsTextFieldsPresenter create(ItemDetailsTextFieldsScreen screen) {
        AppComponent app = component.appComponent;
        // The eligibility is fetched once, so the options loader, the transferred check and the
        // presenter built in this call all get the same instance.
        AdventureEligibility adventureEligibility = app.adventureEligibility.get();
        // The check is built on the item list view model and on an options loader that reads the
        // home items.
        return new ItemDetailsTextFieldsPresenter(screen,
                app.registryRepo.get(),
                new TransferredCyoaCheck(app.regItemListViewModel.get(),
                        new RegItemOptionsLoader(app.homeItemsLoader.get(), adventureEligibility), adventureEligibility),
                adventureEligibility);
    }
}
