/*
 * Captures six values and, when Compose invokes it with a Composer and an Integer, calls bz5.c
 * again with those values and that composer. The Integer's value is never read; the flags passed
 * on come only from the stored changedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeLambdaAdapter implements Function2 {

    public final Object manager;
    public final int listWidth;
    public final Object viewer;
    public final fz5 listState;
    public final ComposableLambda content;
    public final int changedFlags;

    public ComposeLambdaAdapter(Object manager, int n, Object viewer, fz5 listState, ComposableLambda content, int n2) {
        this.manager = manager;
        this.listWidth = n;
        this.viewer = viewer;
        this.listState = listState;
        this.content = content;
        this.changedFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Bit value 1 is ORed into the stored flags before updateChangedFlags, so stored flags of
        // 4 go in as 5.
        int n3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        bz5.c(this.manager, this.listWidth, this.viewer, this.listState, this.content, composer, n3);
        return Unit.INSTANCE;
    }
}
