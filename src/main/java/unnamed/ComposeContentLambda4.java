/*
 * Restart lambda for a composable. It keeps the arguments of one PullToRefreshIndicator call and,
 * when Compose runs it with a composer, calls that composable again with the same scope,
 * overscroll state, enabled flag, float source and default flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda4 implements Function2 {
    public final ComposeScope scope;
    public final OverscrollEffectState overscrollState;
    public final boolean enabled;
    public final FloatSource floatSource;
    /**
     * The caller's change flags. invoke sets bit 0 on them before passing them through
     * updateChangedFlags.
     */
    public final int changed;
    public final int defaultFlags;

    public ComposeContentLambda4(ComposeScope composeScope, OverscrollEffectState overscrollEffectState, boolean enabled, FloatSource floatSource, int changed, int defaultFlags) {
        this.scope = composeScope;
        this.overscrollState = overscrollEffectState;
        this.enabled = enabled;
        this.floatSource = floatSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming flags argument is only cast and type-checked; the stored flags are
        // forwarded with bit 0 set.
        PullToRefreshBoxKt.PullToRefreshIndicator(this.scope, this.overscrollState, this.enabled, this.floatSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
