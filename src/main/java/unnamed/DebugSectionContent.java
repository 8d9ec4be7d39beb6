/*
 * Wraps DebugUiKt.DebugGoToRow as a two-argument composable function. It forwards the captured
 * label, click callback and flags along with the composer that is passed in.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;

public final class DebugSectionContent
implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final int flags;

    public DebugSectionContent(String string, Function0 function0, int n) {
        this.label = string;
        this.onClick = function0;
        this.flags = n;
    }

    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // Bit 0 is always set on the stored flags; for example, flags 0 becomes
        // updateChangedFlags(1) and flags 2 becomes updateChangedFlags(3).
        int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DebugUiKt.DebugGoToRow(this.label, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
