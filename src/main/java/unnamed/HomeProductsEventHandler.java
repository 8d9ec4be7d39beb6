package unnamed;

import android.content.Intent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import st.babyli.babylist.feature.home.products.HomeProductsPresenter;
import st.babyli.babylist.feature.home.products.HomeProductsScreen;
import st.babyli.babylist.feature.home.products.QuickAddContinuation;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.model.home.HomeItem;
import st.babyli.babylist.model.product.ProductClickedDestination;
import st.babyli.babylist.model.product.ProductTileModel;
import st.babyli.babylist.utility.EventTracker;

public final class HomeProductsEventHandler implements Function1<HomeProductsScreen.Event, Unit> {
    public final CoroutineScope scope;
    public final HomeProductsPresenter viewModel;
    public final MutableState<Boolean> loadingState;
    public final State<HomeItem.HomeProducts> homeItemState;

    public HomeProductsEventHandler(CoroutineScope launchScope, HomeProductsPresenter homeProductsPresenter, MutableState<Boolean> writableValue, State<HomeItem.HomeProducts> readableValue) {
        this.scope = launchScope;
        this.viewModel = homeProductsPresenter;
        this.loadingState = writableValue;
        this.homeItemState = readableValue;
    }

    @Override
    public final Unit invoke(HomeProductsScreen.Event obj) {
        EventTracker eventTracker = this.viewModel.getEventTracker();
        DeeplinkNavigator deeplinkNavigator = this.viewModel.getNavigator();
        HomeProductsScreen.Event event = obj;
        event.getClass();
        if (event instanceof HomeProductsScreen.Event.QuickAddClicked) {
            Boolean bool = Boolean.TRUE;
            MutableState<Boolean> writableValue = this.loadingState;
            writableValue.setValue(bool);
            CoroutineScope launchScope = this.scope;
            QuickAddContinuation quickAdd = new QuickAddContinuation(this.viewModel, event, writableValue, launchScope);
            BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> quickAdd.run(continuation));
            return Unit.INSTANCE;
        }
        if (event instanceof HomeProductsScreen.Event.CardClicked) {
            HomeProductsScreen.Event.CardClicked cardClicked = (HomeProductsScreen.Event.CardClicked) event;
            ProductTileModel productTileModel = cardClicked.getProduct();
            int i = cardClicked.getIndex();
            ProductClickedDestination clickedDestination = productTileModel.getClickedDestination();
            if (clickedDestination instanceof ProductClickedDestination.Url) {
                String url = ((ProductClickedDestination.Url) productTileModel.getClickedDestination()).getUrl();
                if (deeplinkNavigator.resolveDestination(AnalyticsEvents.EventLocation.HOME_PAGE, url) instanceof ProductDetailsDestination) {
                    ProductDetailsScreen.SourceTrackingInfo productDetailsConfig = new ProductDetailsScreen.SourceTrackingInfo(AnalyticsEvents.EventLocation.HOME_PAGE, false, null, Integer.valueOf(i), null, null, null, null, null, null);
                    deeplinkNavigator.launchDestination(new ProductDetailsDestination(url, productDetailsConfig), null);
                } else {
                    AnalyticsEvents.ProductType productType = AnalyticsEvents.ProductType.PRODUCT;
                    String title = productTileModel.getTitle();
                    String brand = productTileModel.getBrand();
                    int id = productTileModel.getId();
                    double lowestPriceDouble = productTileModel.getLowestPriceDouble();
                    AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.HOME_PAGE;
                    title.getClass();
                    eventTracker.getClass();
                    EventTracker.trackQuickAdd(eventTracker, id, title, brand, lowestPriceDouble, eventLocation, java.util.Collections.emptyList(), Integer.valueOf(i), null, AnalyticsEvents.EventType.PRODUCT_CLICK);
                    deeplinkNavigator.navigate(url, eventLocation, new BrowserDestination.Search(eventLocation, url), Intent.FLAG_ACTIVITY_NEW_TASK);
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
                EventTracker.trackQuickAdd(eventTracker, id2, title2, brand2, lowestPriceDouble2, eventLocation2, java.util.Collections.emptyList(), Integer.valueOf(i), null, AnalyticsEvents.EventType.PRODUCT_CLICK);
                this.viewModel.getBottomSheetNavigator().navigate(((ProductClickedDestination.BottomSheet) productTileModel.getClickedDestination()).getDestination());
                return Unit.INSTANCE;
            }
            throw new NoWhenBranchMatchedException();
        }
        if (!event.equals(HomeProductsScreen.Event.ViewAllClicked.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        HomeItem.HomeProducts homeProducts = this.homeItemState.getValue();
        String categorySlug = homeProducts != null ? homeProducts.getCategorySlug() : null;
        Throwable error = null;
        try {
            if (categorySlug == null) {
                throw new IllegalArgumentException("categorySlug was null");
            }
            deeplinkNavigator.launchDestination(new CategoryFromSlug(AnalyticsEvents.EventLocation.HOME_PAGE, categorySlug), null);
        } catch (Throwable th) {
            error = th;
        }
        if (error != null) {
            timber.log.Timber.Forest.d(error);
        }
        return Unit.INSTANCE;
    }
}
