/*
 * Recomposition callback that calls BottomSheet again with the captured sheet state, modifier and
 * content. It keeps the caller's $$changed and sets bit 0 before updating it, rather than using a
 * fixed value.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ListCompositionLambda implements Function2 {
    public final int $$changed;
    public final BottomSheetState $bottomSheetStateHost;
    public final Modifier $modifier;
    public final ComposableLambda $sheetContent;

    public ListCompositionLambda(BottomSheetState $bottomSheetStateHost, Modifier $modifier, ComposableLambda $sheetContent, int $$changed) {
        this.$bottomSheetStateHost = $bottomSheetStateHost;
        this.$modifier = $modifier;
        this.$sheetContent = $sheetContent;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Number) p2).intValue();
        // With $$changed 6, the value passed to updateChangedFlags is 7. Bit 0 is set even if the
        // caller left it clear.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BottomSheetOverlayKt.BottomSheet(this.$bottomSheetStateHost, this.$modifier, this.$sheetContent, $composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
