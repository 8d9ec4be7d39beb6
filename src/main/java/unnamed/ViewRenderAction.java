/*
 * Recomposition callback that redraws a settings row with trailing content. Each time Compose
 * invokes it, it passes the captured modifier, content, text, onDismiss and contentRenderer back
 * to BLRowKt.settingsRowWithTrailing.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ViewRenderAction implements Function2 {
    public final Modifier modifier;
    public final ComposableLambda content;
    public final String text;
    public final Function0 onDismiss;
    public final Function3 contentRenderer;
    public final int flags;
    public final int count;

    public ViewRenderAction(Modifier modifier, ComposableLambda content, String text, Function0 onDismiss, Function3 contentRenderer, int flags, int count) {
        this.modifier = modifier;
        this.content = content;
        this.text = text;
        this.onDismiss = onDismiss;
        this.contentRenderer = contentRenderer;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked; flags gets its low bit set before
        // updateChangedFlags, and count is passed unchanged.
        BLRowKt.settingsRowWithTrailing(this.modifier, this.content, this.text, this.onDismiss, this.contentRenderer, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.count);
        return Unit.INSTANCE;
    }
}
