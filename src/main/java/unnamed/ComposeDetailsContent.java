/*
 * Replays RegistryChecklistLandingHeaderKt.checklistTitleRow with the stored ComposableLambda, the
 * composer from the first argument and flags derived from the stored int; the second argument is
 * only checked for null.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDetailsContent implements Function2 {
    public final int renderable;
    public final ComposableLambda state;

    public ComposeDetailsContent(ComposableLambda composeLambda, int renderable) {
        this.state = composeLambda;
        this.renderable = renderable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set before updateChangedFlags, e.g. stored 4 becomes 5, marking the
        // call as forced.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.renderable | 1);
        RegistryChecklistLandingHeaderKt.checklistTitleRow(this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
