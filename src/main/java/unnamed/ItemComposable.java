/*
 * Compose restart callback that redraws the gradient background from the stored scale and size,
 * passing the Composer it receives and changed flags built from 1.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.home.HomeUiKt;

public final class ItemComposable implements Function2 {
    public final float scale;
    public final int size;

    /**
     * Only the first int and the float are kept, as size and scale.
     */
    public ItemComposable(int i, float f, int i2) {
        this.scale = f;
        this.size = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int argument is not forwarded; the flags are always derived from the
        // constant 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeUiKt.GradientBackground(this.scale, this.size, flags, composer);
        return Unit.INSTANCE;
    }
}
