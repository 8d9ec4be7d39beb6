/*
 * Restart lambda that captures every argument of a scaffold composable, including slot lambdas for
 * the header, footer, body, bars, floating button, snackbar and overlay. When Compose restarts the
 * scope, it re-calls ScaffoldContent.render with these arguments. From invoke's own arguments only
 * the Composer is used; both flag words come from the captured values.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContentLambda3 implements Function2 {

    public final Function2 header;
    public final Function2 footer;
    public final Function3 bodyContent;
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function2 fab;
    public final Function2 snackbar;
    public final boolean enabled;
    public final AlignmentState.Attached colors;
    public final ShapeSpec shape;
    /**
     * A captured content lambda. invoke passes this field, not its Composer parameter of the same
     * name, as the eleventh argument to render.
     */
    public final ComposableLambda composer;
    public final Function2 overlay;
    public final FloatSource theme;
    public final int changedFlags;
    public final int defaultFlags;

    public ScaffoldContentLambda3(Function2 header, Function2 footer, Function3 bodyContent,
                                  Function2 topBar, Function2 bottomBar, Function2 fab,
                                  Function2 snackbar, boolean enabled, AlignmentState.Attached colors,
                                  ShapeSpec shape, ComposableLambda composer, Function2 overlay,
                                  FloatSource theme, int changedFlags, int defaultFlags) {
        this.header = header;
        this.footer = footer;
        this.bodyContent = bodyContent;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.fab = fab;
        this.snackbar = snackbar;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.composer = composer;
        this.overlay = overlay;
        this.theme = theme;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The force bit is added to the caller's changed flags, for example 8 becomes 9, so the
        // restarted call is not skipped.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The second flag word also passes through updateChangedFlags, but without OR-ing in the
        // force bit.
        int defaults = RecomposeScopeImplKt.updateChangedFlags(defaultFlags);
        ScaffoldContent.render(header, footer, bodyContent, topBar, bottomBar, fab, snackbar, enabled, colors,
                shape, this.composer, overlay, theme, c, changed1, defaults);
        return Unit.INSTANCE;
    }
}
