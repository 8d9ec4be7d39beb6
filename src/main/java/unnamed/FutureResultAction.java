/*
 * Function2 callback that re-invokes FutureResultContent with the future result, its segment, a
 * value, a label fallback and an AnimationSpec3 captured at construction. It uses the Composer it
 * is given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FutureResultAction implements Function2 {
    public final FutureResult futureResult;
    public final FutureResult.Segment segment;
    public final Object value;
    public final Object labelFallback;
    public final AnimationSpec3 animationSpec;
    public final int changed;

    public FutureResultAction(FutureResult futureResult, FutureResult.Segment segment, Object obj, Object obj2, AnimationSpec3 animationSpec3, int i) {
        this.futureResult = futureResult;
        this.segment = segment;
        this.value = obj;
        this.labelFallback = obj2;
        this.animationSpec = animationSpec3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the stored changed mask before updateChangedFlags. No separate
        // defaults mask is passed to this composable.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FutureResultContentKt.FutureResultContent(this.futureResult, this.segment, this.value, this.labelFallback, this.animationSpec, composer, flags);
        return Unit.INSTANCE;
    }
}
