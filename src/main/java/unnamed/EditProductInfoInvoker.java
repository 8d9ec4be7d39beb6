/*
 * Composable-content adapter that draws the edit-product-info price text field for the state
 * captured at construction. It is invoked with a Composer and a number.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoUiKt;

public final class EditProductInfoInvoker implements Function2 {
    public final EditProductInfoScreen.State scope;

    public EditProductInfoInvoker(EditProductInfoScreen.State state, int i) {
        this.scope = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The Composer comes from the first argument. The flags handed to priceTextField are
        // computed by updateChangedFlags from the constant 1.
        EditProductInfoUiKt.priceTextField(this.scope, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
