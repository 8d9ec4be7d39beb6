/*
 * Restart lambda for the product-details action footer's plus button. It holds the count, limit,
 * button state, click callback and the caller's change flags, and each invoke with a Composer
 * calls ActionFooterKt.PlusButton again with those same values.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.actionfooter.ActionFooterKt;

public final class ActionFooterComposable2 implements Function2 {

    public final int count;
    public final int limit;
    public final ButtonState state;
    public final Function1 onClick;
    public final int changed;

    public ActionFooterComposable2(
            int count,
            int limit,
            ButtonState state,
            Function1 onClick,
            int changed
    ) {
        this.count = count;
        this.limit = limit;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(
            Object arg0,
            Object arg1
    ) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // The stored flags get their low bit set before updateChangedFlags, so changed 6 becomes
        // 7. The Integer argument is unboxed, but its value is not used.
        int v = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionFooterKt.PlusButton(
                this.count,
                this.limit,
                this.state,
                this.onClick,
                composer,
                v
        );
        return Unit.INSTANCE;
    }
}
