/*
 * Two-argument function that takes a Compose composer and an integer. It calls
 * OrganizeItemsUiKt.CardAction with a composable lambda, two long values, a scale, a label and an
 * action callback, all fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsUiKt;

public final class OrganizeItemsAction2 implements Function2 {
    public final ComposableLambda composeLambda;
    public final long primaryValue;
    public final float scale;
    public final String label;
    public final long secondaryValue;
    /**
     * onAction is passed through to CardAction unchanged. This class never invokes it itself.
     */
    public final Function0 onAction;
    /**
     * defaults becomes CardAction's last argument.
     */
    public final int defaults;

    public OrganizeItemsAction2(ComposableLambda composeLambda, long j, float f, String str, long j2, Function0 function0, int i, int i2) {
        this.composeLambda = composeLambda;
        this.primaryValue = j;
        this.scale = f;
        this.label = str;
        this.secondaryValue = j2;
        this.onAction = function0;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second is unboxed, so a null or non-Integer
        // value throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming integer is read but takes no part. The flags passed on are always RecomposeScopeImplKt.updateChangedFlags(7)
        // plus the stored defaults.
        OrganizeItemsUiKt.CardAction(this.composeLambda, this.primaryValue, this.scale, this.label, this.secondaryValue, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(7), this.defaults);
        return Unit.INSTANCE;
    }
}
