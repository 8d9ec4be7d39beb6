/*
 * Two-argument Compose content function that draws one of two screens from two captured objects.
 * kind 0 calls OrderShipmentCardKt.itemRow with an order item model and a Function1. Every other
 * kind calls SubmitQuestionBottomSheetUiKt.SubmitQuestionContent with a Modifier and a
 * SubmitQuestionState.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.details.OrderDetailsScreen;
import st.babyli.babylist.feature.orders.details.OrderShipmentCardKt;
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen;
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetUiKt;

public final class ScreenInvokeAdapter implements Function2 {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * target comes first and arg last; the first int is ignored, and only the second sets kind.
     */
    public ScreenInvokeAdapter(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The captured objects must match the chosen branch, or the casts throw
                // ClassCastException.
                OrderDetailsScreen.OrderDetailsItemUiModel orderDetailsItemUiModel = (OrderDetailsScreen.OrderDetailsItemUiModel) this.target;
                Function1 function1 = (Function1) this.arg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // In both branches the Integer is only null-checked, and the callee gets
                // updateChangedFlags(1) whatever flags the caller passes.
                OrderShipmentCardKt.itemRow(orderDetailsItemUiModel, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.target;
                SubmitQuestionBottomSheetScreen.SubmitQuestionState state = (SubmitQuestionBottomSheetScreen.SubmitQuestionState) this.arg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SubmitQuestionBottomSheetUiKt.SubmitQuestionContent(modifier, state, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
