/*
 * Compose restart callback that calls ScreenContentKt.ScreenContent again with the Screen,
 * Presenter, Ui, Modifier, ScreenEventListener, value and enabled flag captured when it was built,
 * then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.slack.circuit.runtime.screen.Screen;

public final class ComposableInvoker4 implements Function2 {
    public final Screen header;
    public final Presenter items;
    public final Ui listState;
    public final Modifier modifier;
    public final ScreenEventListener padding;
    public final Object value;
    public final boolean enabled;
    /**
     * Flags from the original call, reused on every restart with the lowest bit added.
     */
    public final int changedFlags;

    public ComposableInvoker4(Screen header, Presenter items, Ui listState, Modifier modifier, ScreenEventListener padding, Object value, boolean enabled, int changedFlags) {
        this.header = header;
        this.items = items;
        this.listState = listState;
        this.modifier = modifier;
        this.padding = padding;
        this.value = value;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer0 = (Composer) composer;
        ((Integer) changed).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | (1));
        // Fields are passed in constructor order, so the constructor and this call need to keep
        // the same parameter order.
        ScreenContentKt.ScreenContent(header, items, listState, modifier, padding, value, enabled, composer0, i);
        return Unit.INSTANCE;
    }
}
