/*
 * A composable lambda that renders the app bar's message center icon with the stored enabled flag
 * and click handler. It uses the Integer argument only in a null-checking cast.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.appbar.AppBarUi;

public final class ToggleActionFunction implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    public ToggleActionFunction(final boolean enabled, final Function0 onClick, final int notificationsCount) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    public final java.lang.Object invoke(final java.lang.Object p1, final java.lang.Object p2) {
        final Composer composer = (Composer)p1;
        ((Integer)p2).getClass();
        final boolean enabled = this.enabled;
        final Function0<kotlin.Unit> onClick = this.onClick;
        // The changed flags are always the constant 1 normalized by updateChangedFlags, whatever
        // flags the caller passed.
        final int n = RecomposeScopeImplKt.updateChangedFlags(1);
        AppBarUi.MessageCenterIcon(enabled, onClick, composer, n);
        return Unit.INSTANCE;
    }
}
