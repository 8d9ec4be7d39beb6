/*
 * Function2 that, when called with a composer, redraws the bottom sheet composable from the
 * captured modifier, padding, dismiss callback, content lambda and flag values. The changed mask
 * has bit 0 set and goes through updateChangedFlags, while the defaults mask is passed on
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeOverlayLambda implements Function2 {
    public final Modifier context;
    public final PaddingValuesImpl padding;
    public final Function0 onDismiss;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public ComposeOverlayLambda(Modifier modifier2, PaddingValuesImpl paddingValuesImpl, Function0 function0, ComposableLambda composeLambda, int changed, int defaults) {
        this.context = modifier2;
        this.padding = paddingValuesImpl;
        this.onDismiss = function0;
        this.content = composeLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: a captured changed value of 4 becomes 5 before normalisation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BottomSheetKt.bottomSheet(this.context, this.padding, this.onDismiss, this.content, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
