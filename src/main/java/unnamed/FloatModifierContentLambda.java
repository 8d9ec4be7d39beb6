/*
 * Function2 callback that re-invokes SpacedContent with two floats, a Modifier and a composable
 * content lambda captured at construction. It forwards the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatModifierContentLambda implements Function2 {
    public final float value;
    public final Modifier modifier;
    public final float commercialAsset;
    public final ComposableLambda commercialAssets;
    public final int changed;
    public final int defaults;

    public FloatModifierContentLambda(float f, Modifier modifier2, float f2, ComposableLambda composeLambda, int i, int i2) {
        this.value = f;
        this.modifier = modifier2;
        this.commercialAsset = f2;
        this.commercialAssets = composeLambda;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the stored changed mask before updateChangedFlags. The defaults mask
        // is forwarded unchanged as the last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SpacedContentKt.SpacedContent(this.value, this.modifier, this.commercialAsset, this.commercialAssets, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
