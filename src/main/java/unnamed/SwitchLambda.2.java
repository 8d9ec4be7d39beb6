/*
 * Renders one of two composables from a captured value and a captured function, chosen by kind.
 * Kind 0 draws an applied-filter badge with its click handler. Any other kind draws a
 * shared-element transition scope around composable content. The caller's changed argument is
 * unboxed, but each branch passes its own fixed constant through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {

    public final int kind;
    /**
     * Its type depends on kind: an AppliedFilterItem for 0, and a
     * SharedElementTransitionScopeHolder otherwise.
     */
    public final Object first;
    /**
     * Its type depends on kind: a Function0 click handler for 0, and a ComposableConstFunction
     * otherwise. Any mismatch fails at the cast.
     */
    public final Function second;

    public SwitchLambda(Object first, Function second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AppliedFilterItem item = (AppliedFilterItem) first;
                Function0 onClick = (Function0) second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AppliedFiltersKt.AppliedFilterBadge(item, onClick, composer, changed);
                return Unit.INSTANCE;
            default:
                SharedElementTransitionScopeHolder sharedElementTransitionScope = (SharedElementTransitionScopeHolder) first;
                ComposableConstFunction content = (ComposableConstFunction) second;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SharedElementTransitionKt.SharedElementTransitionScope(sharedElementTransitionScope, content, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
