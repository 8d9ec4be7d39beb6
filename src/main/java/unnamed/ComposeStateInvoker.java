/*
 * Recomposition callback that redraws ProductImageCarousel with the captured title, host, modifier
 * and flags each time Compose invokes it with a composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateInvoker implements Function2 {
    public final String title;
    public final ListSectionHeader.ItemGroupHost host;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public ComposeStateInvoker(String str, ListSectionHeader.ItemGroupHost listSectionHeader, Modifier modifier2, int i, int i2) {
        this.title = str;
        this.host = listSectionHeader;
        this.modifier = modifier2;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked; the captured changed value gets its low bit
        // set before updateChangedFlags, and flags passes through unchanged.
        ProductImageCarousel.render(this.title, this.host, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
