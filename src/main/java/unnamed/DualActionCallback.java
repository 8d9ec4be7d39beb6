/*
 * Function2 that renders one of two composables chosen by kind, using the two stored objects as
 * arguments. The Integer argument is only null-checked, and each branch passes its own fixed
 * changed value.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualActionCallback implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DualActionCallback(Object first, int arg0, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 treats first as a SlotRenderer and second as the lambda it renders, with flags
        // from 7; any other kind treats them as filter state and a numeric range selection, with
        // flags from 1. A type mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ((SlotRenderer) this.first).render((ComposableLambda) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProductListFiltersOverlayContentKt.NumericRangeSection((FilterState) this.first, (FilterSelection.NumericRangeFilterWithSelection) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
