package unnamed;

import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesScreen;
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ScreenPresenter;

public final class ItemDetailsOptionTogglesFactory implements ScreenPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public ItemDetailsOptionTogglesFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override // st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ScreenPresenter.Factory
    public final ScreenPresenter create(ItemDetailsOptionTogglesScreen itemDetailsOptionTogglesScreen) {
        AppComponent appComponent = this.component.activityComponent.appComponent;
        RegItemListViewModel regItemListViewModel = appComponent.regItemListViewModel.get();
        HomeItemsLoader homeItemsLoader = appComponent.homeItemsLoader.get();
        AdventureEligibility adventureEligibility = appComponent.adventureEligibility.get();
        return new ScreenPresenter(itemDetailsOptionTogglesScreen, new TransferredCyoaCheck(regItemListViewModel, new RegItemOptionsLoader(homeItemsLoader, adventureEligibility), appComponent.adventureEligibility.get()));
    }
}
