/*
 * Holds every argument of a Switch call so the switch can be composed again later: invoke takes
 * the Composer from its first argument, ignores the second, and calls SwitchKt.Switch with the
 * stored values.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedComposableLambda implements Function2 {

    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final Function2 thumbContent;
    public final boolean enabled;
    public final SwitchColors colors;
    /**
     * Changed flags of the original call, reused on each invocation.
     */
    public final int changed;

    public ParameterizedComposableLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, Function2 thumbContent, boolean enabled, SwitchColors colors, int changed) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.thumbContent = thumbContent;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The lowest bit is set on the stored flags before updateChangedFlags, so stored flags 6
        // are passed on as 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        SwitchKt.Switch(checked, this.onCheckedChange, this.modifier, thumbContent, enabled, colors, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
