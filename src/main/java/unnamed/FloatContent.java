/*
 * Composable callback that takes a Composer and a boxed Integer and composes
 * ProductDetailsLoadingUiKt.TextAttributeRow again with the stored value and position, always
 * using updateChangedFlags(55).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatContent implements Function2 {
    public final float value;
    public final int position;

    /**
     * The arguments are not in field order: the first int becomes position and the float becomes
     * value.
     */
    public FloatContent(int i, float f, int i2) {
        this.value = f;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int packBits = RecomposeScopeImplKt.updateChangedFlags(55);
        ProductDetailsLoadingUiKt.TextAttributeRow(this.value, this.position, packBits, composer);
        return Unit.INSTANCE;
    }
}
