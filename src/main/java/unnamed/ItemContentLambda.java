/*
 * Replays a call to the owner's DiscountOutlined with the captured modifier, token and flags when
 * Compose restarts the scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda implements Function2 {
    public final BLIcons owner;
    public final Modifier state;
    public final long token;
    public final int flags;

    public ItemContentLambda(BLIcons owner, Modifier state, long token, int flags) {
        this.owner = owner;
        this.state = state;
        this.token = token;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer last = (Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        // Null check on the boxed changed argument; its value is discarded.
        boxedChanged.getClass();
        // Replay flags come from the stored flags with the low bit set, not from the incoming
        // argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.owner.DiscountOutlined(this.state, this.token, last, changed);
        return Unit.INSTANCE;
    }
}
