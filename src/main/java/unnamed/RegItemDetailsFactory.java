package unnamed;

import android.app.Activity;

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator;
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo;
import st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.PriceValidator;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.header.HeaderPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.POptionTogglesPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.quantity.QuantityScreenWrapper;
import st.babyli.babylist.feature.registry.regitemdetails.textfields.TextFieldsPresenter;
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter;
import st.babyli.babylist.utility.EventTracker;

/**
 * Builds one RegItemDetailsPresenter per screen, drawing dependencies from both the app component
 * and the activity component.
 */
public final class RegItemDetailsFactory implements RegItemDetailsPresenter.PresenterFactory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public RegItemDetailsFactory(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.parent = switchingProvider;
    }

    @Override
    public final RegItemDetailsPresenter create(RegItemDetailsScreen screen, com.slack.circuit.runtime.Navigator screenNavigator) {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.parent;
        ActivityComponentImpl activityComponent = switchingProvider.activityComponent;
        Activity activity = activityComponent.activity;
        AppComponent appComponent = switchingProvider.appComponent;
        StringResolver strings = appComponent.stringResolver();
        RegistryRepository2 registryRepository = appComponent.registryRepo.get();
        EventTracker tracking = appComponent.eventTracker.get();
        RegistryOffersPresenter.PresenterFactory registryOffersPresenterFactory = activityComponent.registryOffersPresenterFactory.get();
        HeaderPresenter.PresenterFactory headerPresenterFactory = activityComponent.itemDetailsHeaderPresenterFactory.get();
        // Four raw ResultChannels plus a DialogHost are created fresh on every create call, so
        // presenters never share them. The channels all have one type, so swapping them in the
        // constructor call still compiles but routes results to the wrong place.
        ResultChannel offerDetailsNavigator = new ResultChannel();
        ResultChannel showShoppingListDialog = new ResultChannel();
        ResultChannel productDetailsNavigator = new ResultChannel();
        ResultChannel optionChooserNavigator = new ResultChannel();
        SimpleState simpleState = activityComponent.simpleStateProvider.get();
        DialogHost loadState = new DialogHost();
        AdventureEligibility adventureEligibilityProvider = appComponent.adventureEligibility.get();
        FeatureFlagsRepo featureFlagsRepo = appComponent.featureFlagsRepo.get();
        CartManager cartManager = appComponent.cartManager.get();
        // compareProductVersionsPresenter() supplies the navigator argument, despite its name.
        CompareProductVersionsNavigator compareProductVersionsNavigator = activityComponent.compareProductVersionsPresenter();
        HomeItemsLoader homeItemsLoader = appComponent.homeItemsLoader.get();
        RegItemListViewModel itemListViewModel = appComponent.regItemListViewModel.get();
        // There are two registry repositories: RegistryRepository2 from the app component and
        // RegistryRepository2 from the activity component. They fill different constructor slots.
        RegistryRepository2 activityRegistryRepository = activityComponent.registryRepository();
        SimilarItemsPresenter.Factory factory = activityComponent.similarItemsPresenterFactory.get();
        POptionTogglesPresenter.Factory factory2 = activityComponent.pOptionTogglesPresenterFactory.get();
        ItemDetailsGroupGiftPresenter.Factory itemDetailsGroupGiftPresenterFactory = activityComponent.itemDetailsGroupGiftPresenterFactory.get();
        QuantityScreenWrapper.Factory factory3 = activityComponent.quantityScreenWrapperFactory.get();
        DeeplinkNavigator deeplinkNavigator = activityComponent.deeplinkNavigator.get();
        new StringFormatter();
        // A new PriceValidator is built per presenter rather than taken from a provider.
        PriceValidator priceValidator = new PriceValidator();
        ErrorReporter errorReporter = activityComponent.errorReporter.get();
        TextFieldsPresenter.Factory textFieldsPresenterFactory = activityComponent.textFieldsPresenterFactory.get();
        ItemDetailsCategoryPresenter.Factory categoryPresenterFactory = activityComponent.itemDetailsCategoryPresenterFactory.get();
        MarkAsPurchasedPresenter.Factory markAsPurchasedPresenterFactory = activityComponent.markAsPurchasedPresenterFactory.get();
        // The 31 arguments are positional and must follow the constructor's declared order
        // exactly.
        RegItemDetailsPresenter regItemDetailsPresenter = new RegItemDetailsPresenter(screen, screenNavigator, activity, strings, registryRepository, tracking, registryOffersPresenterFactory, headerPresenterFactory, offerDetailsNavigator, showShoppingListDialog, productDetailsNavigator, optionChooserNavigator, simpleState, loadState, adventureEligibilityProvider, featureFlagsRepo, cartManager, compareProductVersionsNavigator, homeItemsLoader, itemListViewModel, activityRegistryRepository, factory, factory2, itemDetailsGroupGiftPresenterFactory, factory3, deeplinkNavigator, priceValidator, errorReporter, textFieldsPresenterFactory, categoryPresenterFactory, markAsPurchasedPresenterFactory);
        return regItemDetailsPresenter;
    }
}
