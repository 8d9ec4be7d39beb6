/*
 * Restart lambda for a composable: when Compose calls it again with a Composer, it re-runs
 * RenderContent with the captured enabled flag, state, content and flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderAction
        implements Function2 {

    public final boolean enabled;
    public final RenderState state;
    public final ModifierState content;
    public final int flags;

    public ComposeRenderAction(boolean enabled, RenderState state, ModifierState content, int flags) {
        this.enabled = enabled;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        ((Integer) a2).getClass();

        // Sets bit 0 of the captured flags, then lets the runtime adjust them through
        // updateChangedFlags before the re-call.
        int j = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        RenderContentKt.RenderContent(enabled, state, content, composer, j);
        return Unit.INSTANCE;
    }
}
