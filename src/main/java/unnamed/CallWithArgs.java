/*
 * Composable restart lambda that, when the composer calls it, re-invokes owner.b with the captured
 * args and block and ignores its second argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallWithArgs implements Function2 {
    public final uog owner;
    public final Object[] args;
    public final Function1 block;
    public final int flags;

    public CallWithArgs(final uog owner, final Object[] args, final Function1 block, final int flags) {
        this.owner = owner;
        this.args = args;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The captured changed flags get bit 0 set and pass through updateChangedFlags before the
        // call.
        this.owner.b(this.args, this.block, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
