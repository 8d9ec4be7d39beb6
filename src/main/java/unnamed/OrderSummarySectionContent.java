/*
 * Composable content of the order summary section. It places the order's address between two xsf.d
 * calls of 16.0F and then draws a divider, all read from the captured OrderDetailsState.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.orders.details.OrderDetailsScreen;
import st.babyli.babylist.feature.orders.details.OrderDetailsUiKt;

public final class OrderSummarySectionContent implements Function3 {
    public final OrderDetailsScreen.OrderDetailsState state;

    public OrderSummarySectionContent(OrderDetailsScreen.OrderDetailsState orderDetailsState) {
        this.state = orderDetailsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        by9 scope = (by9) obj;
        Composer composer = (Composer) obj2;
        // The mask 17 tests bits 0 and 4. For example, 16 & 17 = 16 allows skipping, while 17 & 17
        // = 17 runs the body, and bit 0 forces it.
        int intValue = (Integer) obj3;
        // The scope is only null-checked and is not used otherwise.
        scope.getClass();
        // When composer.shouldExecute returns false, the body is skipped and F() is called instead.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Trace start and end are each emitted only when ComposerKt.isTraceInProgress() is true, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(573427280, intValue, -1, "com.example.app.feature.orders.details.orderSummarySection.<anonymous>.<anonymous> (OrderDetailsUi.kt:163)");
            }
            // The same 16.0F call comes before and after the address.
            xsf.d(16.0F, composer, 0);
            // The address comes from the state captured at construction, not from the invocation
            // arguments.
            OrderDetailsUiKt.OrderAddress(this.state.orderDetails.address, composer, 0);
            xsf.d(16.0F, composer, 0);
            OrderDetailsUiKt.Divider(0.0f, 6, 0, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps the previously composed output when execution is skipped.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
