/*
 * Function2 over a Composer and an Integer that renders the bundled-shipping banner for the flag
 * captured at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.details.OrderShipmentCardKt;

public final class OrderDetailsAction implements Function2 {
    public final boolean bundled;

    public OrderDetailsAction(boolean z, int i) {
        this.bundled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked. Changed flags are always recomputed from 1
        // rather than taken from it.
        OrderShipmentCardKt.bundledShippingBanner(this.bundled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
