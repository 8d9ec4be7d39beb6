/*
 * Creates an OrderDetailsPresenter for a given navigator and screen. On each call it takes the
 * order repository from the app component, and the deeplink navigator, clipboard helper and
 * cancel-item factory from the activity component.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.orders.details.OrderDetailsPresenter;
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen;

public final class OrderDetailsScreenFactory implements OrderDetailsPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public OrderDetailsScreenFactory(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final OrderDetailsPresenter create(Navigator navigator, OrderDetailsScreen screen) {
        ActivityComponentImpl.ComponentProvider<?> component = this.component;
        // Each get() runs on every create call, so the presenter receives whatever the providers
        // hand out at that moment.
        OrderRepository orderRepository = component.appComponent.orderRepository.get();
        ActivityComponentImpl activityComponent = component.activityComponent;
        DeeplinkNavigator deeplinkNavigator = activityComponent.activityNavigator.get();
        ClipboardHelper clipboardHelper = activityComponent.r33Provider.get();
        // The order's dates are shown in the device's time zone.
        EventOrganizer eventOrganizer = EventOrganizer.Companion.current();
        // The argument order differs from the fetch order. Screen and navigator come first, and
        // the clipboard helper comes before the repository.
        return new OrderDetailsPresenter(screen, navigator, clipboardHelper, orderRepository, deeplinkNavigator, eventOrganizer,
                activityComponent.orderCancelItemFactory.get());
    }
}
