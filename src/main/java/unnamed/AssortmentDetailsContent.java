/*
 * Compose restart callback that redraws the product details section. Each invoke passes the stored
 * product and click handler, with the composer it receives, to
 * CompatibleAssortmentsUiKt.ProductDetails.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen;
import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsUiKt;

public final class AssortmentDetailsContent implements Function2 {
    public final int changedFlags;
    public final Function0 onClick;
    public final CompatibleAssortmentsScreen.State.Product section;

    public AssortmentDetailsContent(CompatibleAssortmentsScreen.State.Product product, Function0 onClick, int changedFlags) {
        this.section = product;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The low bit is ORed into the captured flags before updateChangedFlags. The changed
        // argument to invoke is only checked to be a non-null Integer; getClass throws on null,
        // and the value is otherwise ignored.
        CompatibleAssortmentsUiKt.ProductDetails(this.section, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
