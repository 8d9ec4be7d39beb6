/*
 * A composable lambda that renders ProductDetailsText for the captured product, using the Composer
 * it is invoked with.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen;
import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsUiKt;

public final class AssortmentsFunction2 implements Function2 {
    public final CompatibleAssortmentsScreen.State.Product product;

    public AssortmentsFunction2(CompatibleAssortmentsScreen.State.Product product, int i) {
        this.product = product;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The incoming changed value is only null-checked by the cast above. The flags passed on
        // are always derived from 1, not from it.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        CompatibleAssortmentsUiKt.ProductDetailsText(this.product, (Composer) composer, bits);
        return Unit.INSTANCE;
    }
}
