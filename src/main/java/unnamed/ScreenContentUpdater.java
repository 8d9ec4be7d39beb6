/*
 * Restart lambda for ScreenContent.render: when Compose re-runs the scope it repeats the call with
 * the captured state holder, modifier and content, and passes the stored changed flags with bit 1
 * forced on and normalised by updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentUpdater implements Function2 {
    public final StateHolder $stateHolder;
    public final Modifier $modifier;
    public final ComposableLambda $content;
    /**
     * Flags from the original call; the Integer passed to invoke is ignored in their favour.
     */
    public final int $$changed;

    public ScreenContentUpdater(StateHolder stateHolder, Modifier modifier, ComposableLambda content, int i) {
        this.$stateHolder = stateHolder;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int param = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ScreenContent.render($stateHolder, $modifier, $content, composer, param);
        return Unit.INSTANCE;
    }
}
