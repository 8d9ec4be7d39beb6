/*
 * Adapts one Function1 into a composable Function2 that renders AddItemsHomeUiKt.StoreSearch with
 * that callback and the given Composer, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.additemshome.AddItemsHomeUiKt;

public final class CallbackInvoker2 implements Function2 {
    public final Function1 callback;

    /**
     * The int argument is neither stored nor used; only function1 is kept.
     */
    public CallbackInvoker2(int i, Function1 function1) {
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed flags are only null-checked through getClass; a fixed RecomposeScopeImplKt.updateChangedFlags(1) is
        // passed instead.
        AddItemsHomeUiKt.StoreSearch(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
