/*
 * Captures the arguments of one ContactInputUi.render call so the Compose runtime can run it again
 * on recomposition. invoke ignores its integer argument and replays the stored values with the
 * composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final ContactInputModel.ButtonsResult config;

    public final Modifier modifier;

    public final int index;

    public final InputStyle state;

    public final int flags;

    public final int extraFlags;

    public ComposableCallWrapper(ContactInputModel.ButtonsResult config, Modifier modifier, int index, InputStyle state, int flags,
                                 int extraFlags) {
        this.config = config;
        this.modifier = modifier;
        this.index = index;
        this.state = state;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer latchDealer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before updateChangedFlags, which forces the replayed call to run.
        // extraFlags are passed through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ContactInputUi.render(this.config, this.modifier, this.index, this.state, latchDealer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
