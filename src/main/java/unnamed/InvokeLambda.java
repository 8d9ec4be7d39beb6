/*
 * Captures the arguments of an InvokeContent call so Compose can run it again as a two-argument
 * restart lambda.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvokeLambda implements Function2 {
    public final Object key;
    public final int index;
    public final SlotContent content;
    public final ComposableLambda modifier;
    /**
     * These are the caller's original changed flags, kept so the call can be replayed.
     */
    public final int flags;

    public InvokeLambda(Object key, int index, SlotContent content, ComposableLambda modifier, int flags) {
        this.key = key;
        this.index = index;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer last = (Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        // Throws NullPointerException if the boxed changed value is null; the value itself is not
        // used.
        boxedChanged.getClass();
        // The low bit is ORed into the stored flags before they go through updateChangedFlags. The
        // incoming changed argument is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        InvokeContentKt.InvokeContent(this.key, this.index, this.content, this.modifier, last, changed);
        return Unit.INSTANCE;
    }
}
