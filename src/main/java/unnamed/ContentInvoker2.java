/*
 * Recomposition callback that draws UnavailableContent again for the captured screen and modifier
 * when Compose restarts that group.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.slack.circuit.runtime.screen.Screen;

public final class ContentInvoker2 implements Function2 {
    public final Screen state;
    public final Modifier modifier;
    public final int flags;

    public ContentInvoker2(Screen state, Modifier modifier, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ((Integer)unused).intValue();
        // The low bit is set on the stored flags before Compose adjusts them; for example, 6
        // becomes 7.
        final int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        OverlayComposables.UnavailableContent(state, modifier, (Composer)composer, i);
        return Unit.INSTANCE;
    }
}
