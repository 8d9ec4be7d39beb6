/*
 * Composable lambda that calls ContentWithOverlays with a captured Modifier, LocalContextHolder
 * and ComposableLambda, plus the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ThemedComposableInvoker implements Function2 {
    /**
     * Whatever their names suggest, the fields composer, theme and state hold the Modifier, the
     * LocalContextHolder and the ComposableLambda respectively.
     */
    public final Modifier composer;
    public final LocalContextHolder theme;
    public final ComposableLambda state;

    public ThemedComposableInvoker(final Modifier modifier2, final LocalContextHolder localContextHolder, final ComposableLambda composeLambda, final int n) {
        this.composer = modifier2;
        this.theme = localContextHolder;
        this.state = composeLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // Fixed changed flags of 385 go through updateChangedFlags; the incoming Integer is only
        // null-checked.
        ContentWithOverlaysKt.ContentWithOverlays(this.composer, this.theme, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
