/*
 * Restart block that re-renders an order item thumbnail from the captured label, subtitle, count,
 * weight and style. The constructor's trailing int is not stored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.OrdersUiKt;

public final class OrderItemContent implements Function2 {
    public final String label;
    public final String subtitle;
    public final int count;
    public final float weight;
    public final ComponentSize2 style;

    public OrderItemContent(String str, String str2, int i, float f, ComponentSize2 componentSize2, int i2) {
        this.label = str;
        this.subtitle = str2;
        this.count = i;
        this.weight = f;
        this.style = componentSize2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int packBits;
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask is the constant 1 | 6, which is 7, rather than stored flags. Every
        // re-invocation therefore sends the same bits, with bit 0 set to force the run.
        packBits = RecomposeScopeImplKt.updateChangedFlags(1 | 6);
        OrdersUiKt.orderItemThumbnail(this.label, this.subtitle, this.count, this.weight, this.style, composer, packBits);
        return Unit.INSTANCE;
    }
}
