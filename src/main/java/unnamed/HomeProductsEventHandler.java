package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.home.products.HomeProductsPresenter;
import st.babyli.babylist.feature.home.products.HomeProductsScreen;
import st.babyli.babylist.feature.home.products.QuickAddContinuation;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.model.home.HomeItem;
import st.babyli.babylist.model.product.ProductClickedDestination;
import st.babyli.babylist.model.product.ProductTileModel;
import st.babyli.babylist.utility.EventTracker;

public final class HomeProductsEventHandler implements Function1 {
    public final LaunchScope scope;
    public final HomeProductsPresenter viewModel;
    public final WritableValue loadingState;
    public final ReadableValue homeItemState;

    public HomeProductsEventHandler(LaunchScope launchScope, HomeProductsPresenter homeProductsPresenter, WritableValue writableValue, ReadableValue readableValue) {
        this.scope = launchScope;
        this.viewModel = homeProductsPresenter;
        this.loadingState = writableValue;
        this.homeItemState = readableValue;
    }

    @Override
    public final Object invoke(Object obj) {
        EventTracker eventTracker = this.viewModel.eventTracker;
        DeeplinkNavigator deeplinkNavigator = this.viewModel.navigator;
        HomeProductsScreen.Event event = (HomeProductsScreen.Event) obj;
        event.getClass();
        if (event instanceof HomeProductsScreen.Event.QuickAddClicked) {
            Boolean bool = Boolean.TRUE;
            WritableValue writableValue = this.loadingState;
            writableValue.setValue(bool);
            LaunchScope launchScope = this.scope;
            CoroutineBuilders.startCoroutineDefault(launchScope, null, null, new QuickAddContinuation(this.viewModel, event, writableValue, launchScope, null), 3);
            return Unit.INSTANCE;
        }
        if (event instanceof HomeProductsScreen.Event.CardClicked) {
            HomeProductsScreen.Event.CardClicked cardClicked = (HomeProductsScreen.Event.CardClicked) event;
            ProductTileModel productTileModel = cardClicked.product;
            int i = cardClicked.index;
            ProductClickedDestination clickedDestination = productTileModel.getClickedDestination();
            if (clickedDestination instanceof ProductClickedDestination.Url) {
                String url = ((ProductClickedDestination.Url) productTileModel.getClickedDestination()).getUrl();
                if (deeplinkNavigator.resolveDestination(AnalyticsEvents.EventLocation.HOME_PAGE, url) instanceof ProductDetailsDestination) {
                    ProductDetailsScreen.ProductDetailsConfig productDetailsConfig = new ProductDetailsScreen.ProductDetailsConfig(AnalyticsEvents.EventLocation.HOME_PAGE, false, null, Integer.valueOf(i), null, null, null, null, null, null, 1014);
                    deeplinkNavigator.navigate(new ProductDetailsDestination(url, productDetailsConfig), null);
                } else {
                    AnalyticsEvents.ProductType productType = AnalyticsEvents.ProductType.PRODUCT;
                    String title = productTileModel.getTitle();
                    String brand = productTileModel.getBrand();
                    int id = productTileModel.getId();
                    double lowestPriceDouble = productTileModel.getLowestPriceDouble();
                    AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.HOME_PAGE;
                    title.getClass();
                    eventTracker.getClass();
                    EventTracker.trackQuickAdd(eventTracker, NumberUtils.orZero(Integer.valueOf(id)), title, brand, lowestPriceDouble, eventLocation, EmptyList.INSTANCE, i, null, AnalyticsEvents.EventType.PRODUCT_CLICK);
                    DeeplinkNavigator.navigateWithDefaults(deeplinkNavigator, url, eventLocation, new BrowserDestination.Search(eventLocation, url), 8);
                }
                return Unit.INSTANCE;
            }
            if (clickedDestination instanceof ProductClickedDestination.BottomSheet) {
                AnalyticsEvents.ProductType productType2 = AnalyticsEvents.ProductType.PRODUCT;
                String title2 = productTileModel.getTitle();
                String brand2 = productTileModel.getBrand();
                int id2 = productTileModel.getId();
                double lowestPriceDouble2 = productTileModel.getLowestPriceDouble();
                AnalyticsEvents.EventLocation eventLocation2 = AnalyticsEvents.EventLocation.HOME_PAGE;
                title2.getClass();
                eventTracker.getClass();
                EventTracker.trackQuickAdd(eventTracker, NumberUtils.orZero(Integer.valueOf(id2)), title2, brand2, lowestPriceDouble2, eventLocation2, EmptyList.INSTANCE, i, null, AnalyticsEvents.EventType.PRODUCT_CLICK);
                this.viewModel.bottomSheetNavigator.open(((ProductClickedDestination.BottomSheet) productTileModel.getClickedDestination()).getDestination());
                return Unit.INSTANCE;
            }
            Unreachable.noWhenBranchMatched();
            return null;
        }
        if (!event.equals(HomeProductsScreen.Event.ViewAllClicked.INSTANCE)) {
            Unreachable.noWhenBranchMatched();
            return null;
        }
        HomeItem.HomeProducts homeProducts = (HomeItem.HomeProducts) this.homeItemState.getValue();
        String categorySlug = homeProducts != null ? homeProducts.getCategorySlug() : null;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            if (categorySlug == null) {
                throw new IllegalArgumentException("categorySlug was null");
            }
            deeplinkNavigator.navigate(new CategoryFromSlug(AnalyticsEvents.EventLocation.HOME_PAGE, categorySlug), null);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = new Result.Failure(th);
        }
        Throwable error = Result.a(result);
        if (error != null) {
            AppLogger.forest.d(error);
        }
        return Unit.INSTANCE;
    }
}
