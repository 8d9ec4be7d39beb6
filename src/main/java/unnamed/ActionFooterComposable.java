/*
 * Compose restart callback that calls ProductDetailsActionFooterKt.TrashOrMinusButton again with
 * the mode, ButtonSize state and onChange callback captured at construction, then returns Unit;
 * the composer's own changed argument is cast to Integer and otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterKt;

public final class ActionFooterComposable implements Function2 {
    public final int mode;
    public final ButtonSize state;
    public final Function1 onChange;
    public final int flags;

    public ActionFooterComposable(int mode, ButtonSize state, Function1 onChange, int flags) {
        this.mode = mode;
        this.state = state;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer0 = (Composer) composer;
        ((Integer) change).getClass();
        // OR-ing in the lowest bit before updateChangedFlags marks the call as a forced
        // recomposition, e.g. stored flags 6 become 7.
        int c0 = RecomposeScopeImplKt.updateChangedFlags(flags | (1));
        ProductDetailsActionFooterKt.TrashOrMinusButton(mode, state, onChange, composer0, c0);
        return Unit.INSTANCE;
    }
}
