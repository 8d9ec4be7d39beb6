/*
 * Runs registryTitleRow again with the stored HomeHeaderState. invoke casts the first argument to
 * Composer, only checks that the second is an Integer, and passes a mask of
 * updateChangedFlags(flags | 1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateFlagLambda implements Function2 {
    public final HomeHeaderState state;
    public final int flags;

    public StateFlagLambda(HomeHeaderState homeHeaderState, int flags) {
        this.state = homeHeaderState;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // ORing 1 sets the low bit on top of the flags recorded at construction.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HomeHeaderSummaryKt.registryTitleRow(this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
