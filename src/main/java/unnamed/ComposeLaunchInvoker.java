/*
 * Stores the seven arguments for b13.a and forwards them, together with the composer, when called
 * as a Function2. The call returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposeLaunchInvoker implements Function2 {
    public final qre state;
    public final Modifier modifier;
    public final lib controller;
    public final j03 listState;
    public final Function4 itemContent;
    public final f13 scrollState;
    public final Object key;

    public ComposeLaunchInvoker(qre state, Modifier modifier,
                                lib controller, j03 listState,
                                Function4 itemContent, f13 scrollState, Object key,
                                int changed) {
        this.state = state;
        this.modifier = modifier;
        this.controller = controller;
        this.listState = listState;
        this.itemContent = itemContent;
        this.scrollState = scrollState;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The cast throws ClassCastException for a non-Composer argument, and the next line's
        // getClass throws NullPointerException on a null changed value.
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is ignored, and this call always passes RecomposeScopeImplKt.updateChangedFlags(1).
        b13.a(
                this.state,
                this.modifier,
                this.controller,
                this.listState,
                this.itemContent,
                this.scrollState,
                this.key,
                currentComposer,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}
