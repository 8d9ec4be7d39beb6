/*
 * Holds the arguments of one messageHost call so it can be run again. invoke casts the first
 * argument to Composer and only checks that the second is an Integer, ignoring its value. It then
 * calls MessageHostKt.messageHost with the stored host state, modifier, content and defaults.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda implements Function2 {
    public final MessageHostState hostState;
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int flags;
    public final int defaults;

    public ComposeStateLambda(MessageHostState hostState, Modifier modifier2, ComposableLambda composableLambda, int flags, int defaults) {
        this.hostState = hostState;
        this.modifier = modifier2;
        this.content = composableLambda;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The stored flags are ORed with 1 before updateChangedFlags, and the result becomes this
        // call's changed mask; defaults is passed through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MessageHostKt.messageHost(this.hostState, this.modifier, this.content, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
