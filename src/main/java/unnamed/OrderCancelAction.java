package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.details.cancel.CancelOrderSheetRoute;

public final class OrderCancelAction implements Function2 {
    public final CancelOrderSheetRoute route;
    public final ConsumerAdapter adapter;

    public OrderCancelAction(CancelOrderSheetRoute route, ConsumerAdapter adapter, int changed) {
        this.route = route;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        route.Content(this.adapter, composer, flags);
        return Unit.INSTANCE;
    }
}
