/*
 * Adapts a composable into a two-argument function. It casts the first argument to a Composer and
 * passes it, with the stored modifier, source and click handler, to ActionContent.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableActionAdapter implements Function2 {
    public final Modifier modifier;
    public final ActionSource source;
    public final Function1 onClick;

    public ComposableActionAdapter(Modifier modifier, ActionSource source, Function1 onClick, int flags) {
        this.modifier = modifier;
        this.source = source;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer applier = (Composer) p1;
        // The changed flags are derived from the constant 1, not from the second argument.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        ActionContentKt.ActionContent(modifier, source, onClick, applier, bits);
        return Unit.INSTANCE;
    }
}
