/*
 * Function2 that Compose calls with a Composer and an Integer to run ComposableCalls.render again
 * with the captured state, content and change flags.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker2 implements Function2 {

    public final ModifierState state;
    public final ComposableLambda content;
    public final int changed;

    public ComposeLambdaInvoker2(ModifierState modifierState, ComposableLambda composeLambda, int i6) {
        this.state = modifierState;
        this.content = composeLambda;
        this.changed = i6;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Composer composerX = (Composer) a;
        ((Integer) b).getClass();
        // ORs bit 0 into the captured flags and normalises them with updateChangedFlags; the
        // incoming Integer plays no part.
        int iRequire = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableCalls.render(this.state, this.content, composerX, iRequire);
        return Unit.INSTANCE;
    }
}
