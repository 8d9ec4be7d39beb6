package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns BottomSheet with the captured state, modifier and sheet content.
 */
public final class ListCompositionLambda implements Function2 {
    public final int $$changed;
    public final BottomSheetState $bottomSheetStateHost;
    public final b9b $modifier;
    public final be3 $sheetContent;

    public ListCompositionLambda(BottomSheetState $bottomSheetStateHost, b9b $modifier, be3 $sheetContent, int $$changed) {
        this.$bottomSheetStateHost = $bottomSheetStateHost;
        this.$modifier = $modifier;
        this.$sheetContent = $sheetContent;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        lw3 $composer = (lw3) p1;
        ((Number) p2).intValue();
        // Bit 0 is always ORed in before cx2.b. For example, a stored 6 becomes 7.
        int $changed$iv = cx2.b(this.$$changed | 1);
        BottomSheetOverlayKt.BottomSheet(this.$bottomSheetStateHost, this.$modifier, this.$sheetContent, $composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
