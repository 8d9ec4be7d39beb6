/*
 * Restart lambda that re-runs RenderLambdaContent.render with the arguments captured at
 * construction, so Compose can recompose that one call on its own. The composer comes from the
 * first argument; the second is only null-checked. The changed masks are recoded before each call,
 * while every other captured value passes through unchanged.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderLambdaAction implements Function2 {

    public final boolean enabled;
    public final boolean expanded;
    public final TextStyle2 shape;
    public final InteractionSource config;
    /**
     * Changed-parameter bits from the original call for the first group of parameters; this class
     * never modifies them.
     */
    public final int changedFlags;
    public final KeyboardOptions colors;
    public final ComposableLambda spacing;
    public final TextFieldStyle textStyle;
    public final String name;
    /**
     * Changed bits for the remaining parameters, recoded the same way on each invoke.
     */
    public final int changedFlags2;
    public final int flags;
    public final int count;
    /**
     * Default-argument mask, passed through as is.
     */
    public final int defaultFlags;
    public final Function1 onChange;
    public final FloatScaler state;
    public final Modifier modifier;
    public final Brush scope;
    public final Function1 onAction;

    public RenderLambdaAction(String name, Function1 onAction, Modifier modifier, boolean enabled, TextStyle2 shape, KeyboardOptions colors, TextFieldStyle textStyle, boolean expanded, int flags, int count, FloatScaler state, Function1 onChange, InteractionSource config, Brush scope, ComposableLambda spacing, int changedFlags, int changedFlags2, int defaultFlags) {
        this.name = name;
        this.onAction = onAction;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.expanded = expanded;
        this.flags = flags;
        this.count = count;
        this.state = state;
        this.onChange = onChange;
        this.config = config;
        this.scope = scope;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int i = this.changedFlags;
        // Bit 0 forces the call to run instead of skipping; updateChangedFlags then recodes the
        // captured bits for a restart.
        int packedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        // This mask gets no force bit; forcing is carried by the first mask.
        int packedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        RenderLambdaContent.render(
                this.name,
                this.onAction,
                this.modifier,
                this.enabled,
                this.shape,
                this.colors,
                this.textStyle,
                this.expanded,
                this.flags,
                this.count,
                this.state,
                this.onChange,
                this.config,
                this.scope,
                this.spacing,
                composer,
                packedChangedFlags,
                packedChangedFlags2,
                this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
