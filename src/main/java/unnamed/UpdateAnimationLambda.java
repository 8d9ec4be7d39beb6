/*
 * Replays the animator's Update call with the captured modifier and duration, using the Composer
 * from the first argument; the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateAnimationLambda implements Function2 {

    public UpdateAnimationLambda(BLIcons animator, Modifier state, long duration, int modifier) {
        this.animator = animator;
        this.state = state;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The mask comes from the fixed constant 1 on every call.
        int layout = RecomposeScopeImplKt.updateChangedFlags(1);
        animator.Update(
            state,
            duration,
            composer,
            layout);
        Unit res = Unit.INSTANCE;
        return res;
    }

    public final BLIcons animator;
    public final Modifier state;
    public final long duration;
}
