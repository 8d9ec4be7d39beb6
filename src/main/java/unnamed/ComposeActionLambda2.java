/*
 * Re-invokes a BackHandler composable with the flags, title, content and enabled state captured at
 * construction; only the composer comes from the invoke call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda2 implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final int flags;
    public final int titleRes;

    public ComposeActionLambda2(int flags, int titleRes, Function0 content, boolean enabled) {
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.titleRes = titleRes;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The stored flags get their low bit set before updateChangedFlags. The second invoke
        // argument is unused.
        BackHandlerUiKt.BackHandler(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (int)this.titleRes,
                (Composer)p0, this.content, this.enabled);
        return Unit.INSTANCE;
    }
}
