/*
 * Replays the ToggleSwitch composable with the captured confirm callback, enabled flag, modifier
 * and content lambda on restart.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final Function0 onConfirm;
    public final boolean enabled;
    public final Modifier state;
    public final ComposableLambda scope;
    /**
     * The caller's changed flags, stored so the call can be rerun.
     */
    public final int flags;

    public ToggleLambda(Function0 onConfirm, boolean enabled, Modifier state, ComposableLambda scope, int flags) {
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.state = state;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer last = (Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        // Throws NullPointerException if the boxed changed value is null.
        boxedChanged.getClass();
        // Stored flags with the low bit set go through updateChangedFlags. The incoming changed
        // value is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ToggleSwitchKt.ToggleSwitch(this.onConfirm, this.enabled, this.state, this.scope, last, changed);
        return Unit.INSTANCE;
    }
}
