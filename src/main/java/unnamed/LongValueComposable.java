/*
 * Restart lambda that draws an icon from BLIcons again with the captured modifier and long value.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongValueComposable implements Function2 {

    public final BLIcons icons;
    public final Modifier modifier;
    public final long value;

    public LongValueComposable(
            BLIcons o,
            Modifier m,
            long m1,
            int i
    ) {
        this.icons = o;
        this.modifier = m;
        this.value = m1;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(
            Object arg0,
            Object arg1
    ) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // Passes the fixed constant 385 through updateChangedFlags rather than any stored or
        // passed value; the Integer argument is only null-checked above.
        int v = RecomposeScopeImplKt.updateChangedFlags(385);
        // Icon is called on the captured icons instance, so the same object draws the icon on
        // every restart.
        this.icons.Icon(
                this.modifier,
                this.value,
                composer,
                v
        );
        return Unit.INSTANCE;
    }
}
