/*
 * Composable callback that takes a Composer and a boxed Integer and composes MenuUiKt.RowIcon
 * again for the stored menu action, forwarding the stored changed flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.MenuListEntry;
import st.babyli.babylist.feature.menu.MenuUiKt;

public final class MenuItemContent implements Function2 {
    public final MenuListEntry.MenuAction action;
    public final int changed;

    public MenuItemContent(MenuListEntry.MenuAction menuAction, int i) {
        this.action = menuAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored mask before updateChangedFlags; for example, a stored value
        // of 6 becomes 7.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MenuUiKt.RowIcon(this.action, composer, packBits);
        return Unit.INSTANCE;
    }
}
