/*
 * Restart lambda that calls ContextMenuComposables.itemContent again with the captured int and
 * long arguments and the stored flags with the lowest bit set.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCallLambda implements Function2 {

    public final int changedFlags;

    public final int intArg;

    public final long longArg;

    /**
     * The constructor order (intArg, changedFlags, longArg) differs from the call in invoke, where
     * longArg comes after the updated flags.
     */
    public ComposableCallLambda(int intArg, int changedFlags, long longArg) {
        this.intArg = intArg;
        this.longArg = longArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer on the next line is only null-checked through getClass, and its value is
        // ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = changedFlags | 1;
        ContextMenuComposables.itemContent(intArg, RecomposeScopeImplKt.updateChangedFlags(i), longArg, composer);
        return Unit.INSTANCE;
    }
}
