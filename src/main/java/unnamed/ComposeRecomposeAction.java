/*
 * Adapts a two-argument Kotlin function to one call: it casts the first argument to the Composer,
 * null-checks the integer second argument without using it, and hands the owner, Composer and
 * flags updated from 1 to ModifierStateKt.apply.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeAction implements Function2 {
    public final ModifierState owner;

    public ComposeRecomposeAction(ModifierState owner, int i) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ModifierStateKt.apply(owner, composer, changed);
        return Unit.INSTANCE;
    }
}
