package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.details.OrderDetailsScreen;
import st.babyli.babylist.feature.orders.details.OrderShipmentCardKt;

public final class OrderDetailsCallback implements Function2 {
    public final OrderDetailsScreen.ShipmentUiModel shipment;
    public final Function1 onAction;

    public OrderDetailsCallback(OrderDetailsScreen.ShipmentUiModel shipmentUiModel, Function1 function1, int i) {
        this.shipment = shipmentUiModel;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        OrderShipmentCardKt.orderShipmentCard(this.shipment, this.onAction, composer, PlatformKt.updateFlags(1));
        return Unit.INSTANCE;
    }
}
