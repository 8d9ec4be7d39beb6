/*
 * Composable re-entry callback that keeps three arguments and a flags value, then passes them to
 * one of two composable functions when it is given a Composer. Type 0 calls p.b with a coroutine
 * scope and a ShowerDateOverlayHandler. Any other type calls xsg.g with a modifier, an itg state
 * and a bsg connection.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler;
import kotlinx.coroutines.CoroutineScope;

public final class RenderAdapter implements Function2 {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Argument order differs from field order: the first int is the stored flags and the second
     * selects the branch, so swapping them would run the wrong target with the wrong flags.
     */
    public RenderAdapter(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.type = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        switch (this.type) {
            case 0: {
                om8 p = (om8) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                ShowerDateOverlayHandler showerHandler = (ShowerDateOverlayHandler) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Re-invokes the target with the stored flags plus bit 0 through RecomposeScopeImplKt.updateChangedFlags(changed |
                // 1). The incoming int is only type-checked.
                p.b(coroutineScope, showerHandler, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.first;
                itg state = (itg) this.second;
                bsg nestedScrollInteropConnection = (bsg) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Like branch 0, this re-invokes its target with the stored flags plus bit 0, so
                // each recomposition passes the same arguments again.
                xsg.g(modifier, state, nestedScrollInteropConnection, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
