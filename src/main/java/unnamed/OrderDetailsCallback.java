/*
 * No-argument callback that forwards to a one-argument callback in one of two modes chosen by the
 * constructor. Mode 0 passes the stored string, and mode 1 sends a ReviewItemClicked event for the
 * stored order item.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.orders.details.OrderDetailsScreen;

public final class OrderDetailsCallback implements Function0 {

    /**
     * Set only by the constructors, which differ by argument order, so it always matches the type
     * held in value.
     */
    public final int mode;

    public final Function1 callback;

    public final Object value;

    public OrderDetailsCallback(String value, Function1 callback) {
        this.mode = 0;
        this.callback = callback;
        this.value = value;
    }

    public OrderDetailsCallback(Function1 callback, OrderDetailsScreen.OrderDetailsItemUiModel item) {
        this.mode = 1;
        this.value = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                callback.invoke((String) value);
                return Unit.INSTANCE;
            }
            default: {
                OrderDetailsScreen.OrderDetailsItemUiModel item =
                        (OrderDetailsScreen.OrderDetailsItemUiModel) value;
                Integer productId = item.productId;

                // An item without a product id sends no event, and the call still returns Unit;
                // for example, productId 42 sends ReviewItemClicked(42).
                if (productId != null) {
                    callback.invoke(
                            new OrderDetailsScreen.OrderDetailsEvent.ReviewItemClicked(
                                    productId
                            )
                    );
                }

                return Unit.INSTANCE;
            }
        }
    }
}
