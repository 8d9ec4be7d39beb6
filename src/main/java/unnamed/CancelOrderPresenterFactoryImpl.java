/*
 * Creates presenters for the cancel-order sheet on demand. Each create call pairs the given screen
 * and navigator with dependencies read from the component providers at that moment, not when the
 * factory is built.
 */
package unnamed;

import com.slack.circuit.overlay.OverlayNavigator;

import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetPresenter;
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen;

/**
 * The activity component's factory of the cancel-order sheet's presenter (binding 151): the app's
 * order repository and the activity's error reporter.
 */
public final class CancelOrderPresenterFactoryImpl implements CancelOrderBottomSheetPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public CancelOrderPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public CancelOrderBottomSheetPresenter create(CancelOrderBottomSheetScreen screen,
            OverlayNavigator<CancelOrderBottomSheetScreen.CancelOrderResult> navigator) {
        // The repository comes from the app component and the second dependency from the activity
        // component, in the presenter constructor's order.
        return new CancelOrderBottomSheetPresenter(screen, navigator, component.appComponent.orderRepository.get(),
                component.activityComponent.wl6Provider.get());
    }
}
