/*
 * Runs the captured animator's LinkOut composable with the captured modifier, duration, label and
 * flags. It uses the Composer given as the first argument and ignores the second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BindAnimationLambda implements Function2 {
    public final BLIcons animator;
    public final Modifier state;
    public final long duration;
    public final String label;
    public final int flags;

    public BindAnimationLambda(BLIcons animator, Modifier state, long duration, String label, int enabled, int flags) {
        this.animator = animator;
        this.state = state;
        this.duration = duration;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        // The changed mask given to LinkOut is built from the constant 1, not from the captured
        // flags, which go through separately as the last argument.
        int packedChanged = RecomposeScopeImplKt.updateChangedFlags(0x1);

        animator.LinkOut(state, duration, label, composer, packedChanged, flags);

        return Unit.INSTANCE;
    }
}
