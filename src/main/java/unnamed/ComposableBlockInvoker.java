/*
 * Restart block that re-invokes the button composable with the exact arguments captured from an
 * earlier call, so Compose can recompose that call on its own. The integer the runtime passes in
 * is read but ignored, and the stored flags are recomputed instead.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableBlockInvoker implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Factory shape;
    public final SpanStyle colors;
    public final Dimension border;
    public final BorderStroke elevation;
    public final FloatSource interactions;
    public final InteractionSource textStyle;
    public final Function3 content;
    public final int flags;
    public final int extraFlags;

    /**
     * Values reach the button strictly in constructor order, so this order must match the button's
     * parameter list whatever the field names say.
     */
    public ComposableBlockInvoker(Function0 function0, Modifier modifier2, boolean z, Factory factory, SpanStyle spanStyle, Dimension dimension, BorderStroke borderStroke, FloatSource floatSource, InteractionSource interactionSource, Function3 function3, int i, int i2) {
        this.onClick = function0;
        this.modifier = modifier2;
        this.enabled = z;
        this.shape = factory;
        this.colors = spanStyle;
        this.border = dimension;
        this.elevation = borderStroke;
        this.interactions = floatSource;
        this.textStyle = interactionSource;
        this.content = function3;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int packBits;
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 marks the call as forced, so the button runs its body instead of skipping;
        // updateChangedFlags then adjusts the saved bits for reuse. Example: stored flags 6 become
        // 7 before the adjustment.
        packBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // extraFlags is passed through untouched, unlike the first mask.
        ButtonComposables.button(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.border, this.elevation, this.interactions, this.textStyle, this.content, composer, packBits, this.extraFlags);
        return Unit.INSTANCE;
    }
}
