/*
 * Compose restart lambda that stores the arguments of an ix2.a call and re-issues that call with
 * the supplied Composer, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeStateWrapperWithFlag implements Function2 {
    public final boolean enabled;
    public final Function1 content;
    /**
     * Despite its name, this field holds the Modifier that is passed as the third argument to
     * ix2.a.
     */
    public final Modifier state;
    public final boolean flag;
    public final bx2 config;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeStateWrapperWithFlag(boolean z, Function1 function1, Modifier modifier, boolean z2, bx2 config, int changedFlags, int defaultFlags) {
        this.enabled = z;
        this.content = function1;
        this.state = modifier;
        this.flag = z2;
        this.config = config;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is OR-ed into changedFlags so that the replayed call is forced. defaultFlags is
        // passed as stored.
        ix2.a(this.enabled, this.content, this.state, this.flag, this.config, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
