package unnamed;

import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetOverlay;

/**
 * The activity component's factory of the cancel-order sheet (binding 150): the sheet for one
 * order, with the factory of its presenter (binding 151).
 */
public final class CancelOrderOverlayFactoryImpl implements CancelOrderBottomSheetOverlay.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public CancelOrderOverlayFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public CancelOrderBottomSheetOverlay create(String uuid) {
        return new CancelOrderBottomSheetOverlay(uuid, component.activityComponent.orderCancelFactory.get());
    }
}
