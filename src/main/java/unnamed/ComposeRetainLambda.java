/*
 * Recomposition callback that repeats a DraggedItem call with the list, scroll state, padding
 * values and composable lambda it captured. The composer is taken from the first argument, and the
 * second argument is only null-checked.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRetainLambda implements Function2 {
    public final List items;
    public final LazyListScrollState state;
    public final PaddingValuesImpl callbacks;
    public final ComposableLambda modifier;
    public final int changed;

    public ComposeRetainLambda(List list, LazyListScrollState lazyListScrollState, PaddingValuesImpl paddingValuesImpl, ComposableLambda modifier, int changed) {
        this.items = list;
        this.state = lazyListScrollState;
        this.callbacks = paddingValuesImpl;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the stored mask before updateChangedFlags, so a captured 0 arrives as
        // 1; unlike the progress indicator callback, no separate flags value is passed.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DragAndDropLazyColumnKt.DraggedItem(this.items, this.state, this.callbacks, this.modifier, composer, packBits);
        return Unit.INSTANCE;
    }
}
