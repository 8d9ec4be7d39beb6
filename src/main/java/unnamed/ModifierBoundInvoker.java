/*
 * Wraps a time picker call as a composable two-argument function. It renders the stored theme and
 * modifier with change flags derived from the stored int.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierBoundInvoker implements Function2 {
    public final TimePickerTheme init;
    public final Modifier tap;
    public final int invoke;

    public ModifierBoundInvoker(TimePickerTheme timePickerTheme, Modifier modifier2, int i) {
        this.init = timePickerTheme;
        this.tap = modifier2;
        this.invoke = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).getClass();
        // ORs 1 into the stored flags before updateChangedFlags, so a stored 0 still passes 1 into
        // it.
        int packed = RecomposeScopeImplKt.updateChangedFlags(this.invoke | 1);
        BLTimePickers.BLTimePicker(this.init, this.tap, composer, packed);
        return Unit.INSTANCE;
    }
}
