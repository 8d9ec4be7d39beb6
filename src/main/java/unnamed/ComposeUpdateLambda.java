/*
 * Recomposition callback that repeats CategoryDropdown.Content with the captured long value and
 * boolean.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateLambda implements Function2 {
    public final long value;
    public final boolean restart;

    /**
     * The int parameter is not stored, so no mask from the caller is kept.
     */
    public ComposeUpdateLambda(int i, long value, boolean restart) {
        this.value = value;
        this.restart = restart;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the fixed mask 7 rather than a captured one, so every restart passes
        // updateChangedFlags(7) whatever the first call received.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(7);
        CategoryDropdown.Content(this.value, this.restart, composer, packBits);
        return Unit.INSTANCE;
    }
}
