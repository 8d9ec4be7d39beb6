/*
 * Modifier transform: it wraps the given modifier in a 2.0 border drawn with the color f48.d.c.a
 * and the shape ColorsHolder.thumbnailShape, then chains 4.0 padding after the border and returns
 * the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

public final class ThumbnailPaddingLambda implements Function3 {
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        final Modifier modifier2 = (Modifier)arg1;
        final Composer composer = (Composer)arg2;
        // enterGroup gets the same key later passed to traceEventStart, and endReplaceGroup must
        // run after it before the modifier is returned.
        final int flags = LambdaGroupHelper.enterGroup((Integer)arg3, modifier2, composer, -1216168871);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1216168871, flags, -1, "st.babyli.babylist.feature.shop.productdetails.ThumbnailAttributeButton.<anonymous> (ProductDetailsAttributePickers.kt:167)");
        }
        final Modifier bordered = DTMRole.withBorder(modifier2, 2.0f, f48.d.c.a, ColorsHolder.thumbnailShape);
        final Modifier f = PaddingModifiers.withPadding(bordered, 4.0f);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return f;
    }
}
