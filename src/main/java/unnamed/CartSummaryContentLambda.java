package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CartSummaryContentLambda implements Function3 {

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        SlotScope slotScope = (SlotScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        slotScope.getClass();
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-109287405, intValue, -1, "st.babyli.babylist.feature.shop.cart.summary.ComposableSingletons$CartSummaryUiKt.lambda$-109287405.<anonymous> (CartSummaryUi.kt:94)");
            }
            BLIcons.INSTANCE.Notification(null, 0L, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
