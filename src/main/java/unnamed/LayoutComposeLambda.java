/*
 * Captures the arguments of one IconUiKt.StyledIcon call and replays it with the Composer given as
 * the first argument; the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutComposeLambda implements Function2 {
    public final ColorSpec color;
    public final float height;
    public final int id;
    public final Modifier shape;
    public final float radius;
    public final float state;
    public final long duration;

    public LayoutComposeLambda(int id, Modifier shape, ColorSpec color, float radius, long duration, float state, float height, int flags) {
        this.id = id;
        this.shape = shape;
        this.color = color;
        this.radius = radius;
        this.duration = duration;
        this.state = state;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer C = (Composer) p1;
        // The changed mask is derived from the fixed constant 1600513, so every invocation passes
        // the same mask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1600513);
        // Arguments go in call order (id, shape, color, radius, duration, state, height), which
        // differs from the order of the field declarations.
        IconUiKt.StyledIcon(this.id, this.shape, this.color, this.radius, this.duration, this.state, this.height, C, changed);
        Unit res = Unit.INSTANCE;
        return res;
    }
}
