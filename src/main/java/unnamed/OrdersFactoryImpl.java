package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.orders.OrdersPresenter;

/**
 * The activity component's factory of the orders list presenter: the user's orders from the app
 * component, opened through the activity's navigator, dated in the device's time zone.
 */
public final class OrdersFactoryImpl implements OrdersPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public OrdersFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public OrdersPresenter create(Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activityComponent = component.activityComponent;
        return new OrdersPresenter(navigator, app.orderRepository.get(), activityComponent.activityNavigator.get(),
                app.stringResolver(), EventOrganizer.Companion.current());
    }
}
