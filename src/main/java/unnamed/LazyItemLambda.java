/*
 * Replays the owner's ErrorExclamationOutlined call with the captured modifier, token, flags and
 * mode on restart.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyItemLambda implements Function2 {
    public final BLIcons owner;
    public final Modifier state;
    public final long token;
    public final int flags;
    /**
     * Passed through unchanged as the last argument of the replayed call.
     */
    public final int mode;

    public LazyItemLambda(BLIcons owner, Modifier state, long token, int flags, int mode) {
        this.owner = owner;
        this.state = state;
        this.token = token;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer last = (Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        // Throws NullPointerException if the boxed changed value is null; it is otherwise unused.
        boxedChanged.getClass();
        // The stored flags with the low bit ORed in are used in place of the incoming changed
        // value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.owner.ErrorExclamationOutlined(this.state, this.token, last, changed, this.mode);
        return Unit.INSTANCE;
    }
}
