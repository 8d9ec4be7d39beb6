/*
 * Recomposition lambda that calls tabCategoryContent again with the stored tab state, delegate and
 * selection callback. The int Compose passes in is read but not used, and the stored flags are
 * used instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SelectorButtonContent implements Function2 {
    public final TabCategoryState tabState;
    public final LifecycleOwnerAdapter tabDelegate;
    public final Function1 onTabSelected;
    public final int flags;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Number)p2).intValue();
        // Bit 0 is forced on in the flags before they go through cx2.b.
        TabCategoryKt.tabCategoryContent(this.tabState, this.tabDelegate, this.onTabSelected, (Composer)p1, cx2.b(this.flags | 0x1));
        return Unit.INSTANCE;
    }

    public SelectorButtonContent(final TabCategoryState tabState, final LifecycleOwnerAdapter tabDelegate, final Function1 onTabSelected, final int flags) {
        this.tabState = tabState;
        this.tabDelegate = tabDelegate;
        this.onTabSelected = onTabSelected;
        this.flags = flags;
    }
}
