/*
 * Compose lambda that draws one debug-menu row. It hands the title, subtitle and click action
 * stored at construction to DebugActionRow.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;

public final class MenuDebugItemLambda implements Function2 {

    public final String title;

    public final String subtitle;

    public final Function0 onClick;

    public MenuDebugItemLambda(int i, String title, String subtitle, Function0 onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming flags are unboxed and dropped. DebugActionRow always gets RecomposeScopeImplKt.updateChangedFlags(1) instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Every recomposition passes the same stored title, subtitle and onClick, so the row's
        // text and action never change after construction.
        DebugUiKt.DebugActionRow(this.title, this.subtitle, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
