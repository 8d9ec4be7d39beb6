/*
 * A composable slot lambda taking an AppBarScope, a Composer and a changed mask. It emits nothing
 * itself: it either opens and closes a trace section when tracing is on, or skips to the group
 * end.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OrderDetailsSingleton implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppBarScope appBarScope = (AppBarScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // getClass on the scope fails fast with a NullPointerException when the scope is null.
        appBarScope.getClass();
        if (composer.shouldExecute((iIntValue & 17) == 16 ? false : true, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(355679238, iIntValue, -1, "st.babyli.babylist.feature.orders.details.ComposableSingletons$OrderDetailsUiKt.lambda$355679238.<anonymous> (OrderDetailsUi.kt:188)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
