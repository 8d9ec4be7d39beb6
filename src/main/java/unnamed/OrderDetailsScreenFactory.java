package unnamed;

import st.babyli.babylist.feature.orders.details.OrderDetailsPresenter;
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen;
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderSheetRoute;

/**
 * Builds a new OrderDetailsPresenter per call. The order repository comes from the singleton
 * component, the other dependencies from the activity component.
 */
public final class OrderDetailsScreenFactory implements OrderDetailsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public OrderDetailsScreenFactory(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final OrderDetailsPresenter create(Navigator navigator, OrderDetailsScreen screen) {
        ActivityComponentImpl.ComponentProvider component = this.component;
        OrderRepository orderRepository = component.singletonComponent.orderRepositoryProvider.get();
        ActivityComponentImpl activityComponent = component.activityComponent;
        DeeplinkNavigator deeplinkNavigator = activityComponent.activityNavigator.get();
        ApiErrorHandler apiErrorHandler = activityComponent.apiErrorHandlerProvider.get();
        // LoadStateFlow is created fresh for each presenter rather than taken from a provider.
        LoadStateFlow loadStateFlow = new LoadStateFlow();
        Closer closer = activityComponent.closerProvider.get();
        CancelOrderSheetRoute.Builder cancelOrderSheetRoute = activityComponent.cancelOrderSheetRouteProvider.get();
        ClipboardHelper clipboardHelper = activityComponent.clipboardHelperProvider.get();
        // Static factory call through a typed null reference
        EventOrganizer eventOrganizer = ((EventOrganizer.Factory) null).create();
        return new OrderDetailsPresenter(screen, navigator, orderRepository, deeplinkNavigator, apiErrorHandler, loadStateFlow, closer, cancelOrderSheetRoute, clipboardHelper, eventOrganizer);
    }
}
