/*
 * Restart lambda that re-invokes RenderCallHelper.a with every argument captured at construction:
 * modifier, four slot lambdas, flags, two colors, shape, layout and both changed masks.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderCallWrapper implements Function2 {
    public final Modifier modifier;
    public final Function2 header;
    public final Function2 body;
    public final Function2 footer;
    public final Function2 trailing;
    public final int flags;
    public final long colorA;
    public final long colorB;
    public final IntrinsicSizeMeasurer shape;
    public final ComposableLambda layout;
    public final int changed;
    public final int changedExt;

    public RenderCallWrapper(Modifier modifier, Function2 header, Function2 body, Function2 footer, Function2 trailing, int flags, long colorA, long colorB, IntrinsicSizeMeasurer shape, ComposableLambda layout, int changed, int changedExt) {
        this.modifier = modifier;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.trailing = trailing;
        this.flags = flags;
        this.colorA = colorA;
        this.colorB = colorB;
        this.shape = shape;
        this.layout = layout;
        this.changed = changed;
        this.changedExt = changedExt;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Bit 0 is forced on before ChangedFlags.b: a stored changed of 6 becomes 7, and a value
        // that already has bit 0, such as 7, stays 7. changedExt is passed unchanged.
        int packBits = ChangedFlags.b(this.changed | 1);
        RenderCallHelper.a(this.modifier, this.header, this.body, this.footer, this.trailing, this.flags, this.colorA, this.colorB, this.shape, this.layout, composer, packBits, this.changedExt);
        return Unit.INSTANCE;
    }
}
