/*
 * Click callback that feeds a fixed value to the wrapped Function1: kind 0 sends the
 * go-to-gift-tracker orders event, and any other kind sends a boxed 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.orders.OrdersScreen;

public final class SwitchCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    public SwitchCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            case 0 -> {
                callback.invoke(OrdersScreen.OrdersEvent.GoToGiftTracker.INSTANCE);
                return Unit.INSTANCE;
            }
            default -> {
                // Negative kinds land here as well, so the callback receives an Integer rather
                // than an orders event.
                callback.invoke(0);
                return Unit.INSTANCE;
            }
        }
    }
}
