/*
 * Compose restart lambda that stores the arguments of a JxTypeRenderer render call and repeats
 * that call with the composer supplied at invoke time.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapeDrawLambda
implements Function2 {
    public final JxTypeRenderer f$0;
    public final long f$1;
    public final float f$2;
    public final float f$3;
    public final boolean f$4;
    public final Modifier f$5;
    public final DragTarget f$6;
    public final ShapeContent f$7;

    /**
     * Parameter order differs from the field numbering: the modifier arrives second but is stored
     * as f$5, and the trailing int is not kept.
     */
    public ShapeDrawLambda(JxTypeRenderer jxTypeRenderer, Modifier modifier2, long l, float f, float f2, boolean bl, DragTarget dragTarget, ShapeContent shapeContent, int n) {
        this.f$0 = jxTypeRenderer;
        this.f$5 = modifier2;
        this.f$1 = l;
        this.f$2 = f;
        this.f$3 = f2;
        this.f$4 = bl;
        this.f$6 = dragTarget;
        this.f$7 = shapeContent;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // The changed mask is a fixed constant run through updateChangedFlags, not taken from the
        // Integer argument, which is only null-checked.
        int n = RecomposeScopeImplKt.updateChangedFlags(18571265);
        this.f$0.render(this.f$5, this.f$1, this.f$2, this.f$3, this.f$4, this.f$6, this.f$7, composer, n);
        return Unit.INSTANCE;
    }
}
