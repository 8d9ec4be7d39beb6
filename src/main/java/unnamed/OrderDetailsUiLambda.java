/*
 * Composable content slot that draws an icon button whose click action is built from the captured
 * order-details state. The action is remembered across recompositions and rebuilt only when the
 * composer reports the state as changed or nothing is remembered yet. When the changed bits allow,
 * the whole group is skipped.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.orders.details.OrderDetailsScreen;

public final class OrderDetailsUiLambda implements Function3 {
    public final OrderDetailsScreen.OrderDetailsState detailsState;

    public OrderDetailsUiLambda(OrderDetailsScreen.OrderDetailsState orderDetailsState) {
        this.detailsState = orderDetailsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // The body runs unless the masked bits equal 16; otherwise skipToGroupEnd leaves the
        // previous output in place.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(11423635, intValue, -1, "st.babyli.babylist.feature.orders.details.OrderDetailsUi.<anonymous> (OrderDetailsUi.kt:75)");
            }
            OrderDetailsScreen.OrderDetailsState orderDetailsState = this.detailsState;
            boolean z = composer.changed(orderDetailsState);
            Object y = composer.rememberedValue();
            // The action is also created on first composition, when the remembered slot is still
            // empty.
            if (z || y == Composer.Companion.getEmpty()) {
                y = new StateActionLambda(orderDetailsState, 1);
                composer.updateRememberedValue(y);
            }
            IconButton.iconButton((Function0) y, null, false, null, null, null, OrderDetailsSingletons.content, composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
