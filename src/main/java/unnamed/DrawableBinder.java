/*
 * Compose callback that, when invoked with a Composer, renders the stored drawable through the
 * stored DrawableRenderer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawableBinder implements Function2 {
    public final DrawableRenderer renderer;
    public final Drawable drawable;

    public DrawableBinder(DrawableRenderer renderer, Drawable drawable, int changed) {
        this.renderer = renderer;
        this.drawable = drawable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // The second argument must be an Integer and is only null-checked; the flags handed to
        // render come from updateChangedFlags(49), not from it.
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        this.renderer.render(this.drawable, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
