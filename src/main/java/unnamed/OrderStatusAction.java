/*
 * Function2 over a Composer and an Integer that renders an ordered label-and-value row from a
 * string resource id and a text value captured at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.OrdersUiKt;

public final class OrderStatusAction implements Function2 {
    public final int labelRes;
    public final String value;

    public OrderStatusAction(int i, String str, int i2) {
        this.labelRes = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The argument order differs from the field order: resource id, then changed flags
        // recomputed from 1, then composer, and the value string last.
        OrdersUiKt.orderedLabelAndValueRow(this.labelRes, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.value);
        return Unit.INSTANCE;
    }
}
