/*
 * Compose content lambda that renders OrderAddress for the stored order id. The second constructor
 * argument is ignored, and so is the incoming changed value, which is replaced by
 * ChangeFlags.pack(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.details.OrderDetailsUiKt;

public final class OrderDetailsAction implements Function2 {
    public final String orderId;

    public OrderDetailsAction(String orderId, int ignored) {
        this.orderId = orderId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer uiComposer = (Composer) composer;
        int packedChanged = ChangeFlags.pack(1);
        OrderDetailsUiKt.OrderAddress(orderId, uiComposer, packedChanged);
        return Unit.INSTANCE;
    }
}
