/*
 * Re-runs the shower summary item composable for a stored header state, as a two-argument callback
 * that receives a composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangedContentLambda implements Function2 {
    public final /* synthetic */ int changedBits;
    public final /* synthetic */ HomeHeaderState state;

    public /* synthetic */ ChangedContentLambda(HomeHeaderState homeHeaderState, int i) {
        this.state = homeHeaderState;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes from the first argument; the second, an Integer, is only null-checked
        // by getClass and otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags, so every re-invocation
        // passes that bit on to showerSummaryItem.
        int packedChangedBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        HomeHeaderSummaryKt.showerSummaryItem(this.state, composer, packedChangedBits);
        return Unit.INSTANCE;
    }
}
