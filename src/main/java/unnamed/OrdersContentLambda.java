/*
 * Compose content lambda that receives padding, the composer and changed flags, and renders the
 * empty-state section. When the flags show there is nothing to do, it skips the whole group.
 * Otherwise it remembers a callback built from orderSort and passes it to emptyStateSection. Trace
 * events are emitted only while a composition trace is in progress.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.orders.OrdersScreen;
import st.babyli.babylist.feature.orders.OrdersUiKt;

public final class OrdersContentLambda implements Function3 {
    public final OrdersScreen.State orderSort;

    public OrdersContentLambda(OrdersScreen.State orderSort) {
        this.orderSort = orderSort;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        final ValueProvider innerPadding = (ValueProvider)arg1;
        final Composer composer = (Composer)arg2;
        final int intValue = (Integer)arg3;
        // innerPadding is only null-checked; the empty-state section never receives it.
        innerPadding.getClass();
        // shouldExecute decides from the changed flags whether this group must run; if it need
        // not, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-257349419, intValue, -1, "st.babyli.babylist.feature.orders.OrdersContent.<anonymous>.<anonymous>.<anonymous> (OrdersUi.kt:122)");
            }
            final OrdersScreen.State orderSort = this.orderSort;
            final boolean changed = composer.changedInstance(orderSort);
            Object rememberedValue = composer.rememberedValue();
            // The empty-state callback is rebuilt only when orderSort changes or nothing has been
            // remembered yet (Composer.Companion.getEmpty()). Otherwise the same Function0 instance is reused across
            // recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new OrderListEmptyState(orderSort, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            OrdersUiKt.emptyStateSection((Function0)rememberedValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
