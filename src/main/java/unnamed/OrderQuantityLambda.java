/*
 * Recomposition callback that calls OrdersUiKt.thumbnailRow again with the captured options and
 * index.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.OrdersUiKt;
import kotlinx.collections.immutable.ImmutableList;

public final class OrderQuantityLambda implements Function2 {
    public final ImmutableList options;
    public final int index;

    /**
     * mask is accepted but not stored.
     */
    public OrderQuantityLambda(final ImmutableList options, final int index, final int mask) {
        this.options = options;
        this.index = index;
    }

    public final Object invoke(Object object, Object changed) {
        final Composer composer = (Composer) object;
        ((Integer) changed).getClass();
        // Flags come from the constant 1, not from the incoming changed value, which is only
        // null-checked above.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OrdersUiKt.thumbnailRow(this.options, this.index, composer, flags);
        return Unit.INSTANCE;
    }
}
