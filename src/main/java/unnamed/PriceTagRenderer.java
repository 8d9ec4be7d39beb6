/*
 * Compose restart callback that redraws a price tag by passing the stored modifier, price and
 * style lambda to ec4.b.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class PriceTagRenderer implements Function2 {
    public final Modifier modifier;
    public final hlg price;
    public final ComposableLambda style;

    /**
     * The changed argument is not stored.
     */
    public PriceTagRenderer(Modifier modifier, hlg price, ComposableLambda style, int changed) {
        this.modifier = modifier;
        this.price = price;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The mask is always updateChangedFlags(385). The changed value given to invoke is only
        // checked to be a non-null Integer.
        ec4.b(this.modifier, this.price, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
