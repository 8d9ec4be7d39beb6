/*
 * Compose content function that renders OrdersUiKt.orderCard for one captured OrderUiModel and its
 * onRetry callback each time it is invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.OrdersScreen;
import st.babyli.babylist.feature.orders.OrdersUiKt;

public final class OrderScreenLambda implements Function2 {
    public final OrdersScreen.OrderUiModel screenState;
    public final Function0 onRetry;

    /**
     * The trailing int is accepted but not stored.
     */
    public OrderScreenLambda(OrdersScreen.OrderUiModel orderUiModel, Function0 function0, int i) {
        this.screenState = orderUiModel;
        this.onRetry = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1) as the changed flags, whatever the caller passes. The Integer
        // only has to be non-null.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Every call passes the same captured model and callback, together with the composer
        // supplied by this invocation.
        OrdersUiKt.orderCard(this.screenState, this.onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
