/*
 * Composable lambda that redraws AppBarUi.AvatarIcon from the captured title and navigate-up
 * callback, taking the Composer as its first argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.appbar.AppBarUi;

public final class AppBarContent implements Function2 {
    public final String title;
    public final Function0 onNavigateUp;

    public AppBarContent(final String title, final Function0 onNavigateUp, final int n) {
        this.title = title;
        this.onNavigateUp = onNavigateUp;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // Fixed changed flags of 1 are passed instead of the incoming Integer, which is only
        // null-checked above.
        AppBarUi.AvatarIcon(this.title, this.onNavigateUp, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
