/*
 * Replays one productTile call with the captured item action and its two Function0 callbacks. It
 * uses the Composer from the first argument and ignores the second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class ProductDetailsComposeLambda implements Function2 {
    public final Function0 onBack;
    public final Function0 onShare;
    public final ProductDetailsScreen.ProductDetailsAction.ProductDetailsItemAction detail;


    public ProductDetailsComposeLambda(ProductDetailsScreen.ProductDetailsAction.ProductDetailsItemAction productDetailsItemAction, Function0 function0, Function0 function02, int i) {
        this.detail = productDetailsItemAction;
        this.onBack = function0;
        this.onShare = function02;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // The mask comes from the fixed constant 0x31 on every call.
        int packedBits = RecomposeScopeImplKt.updateChangedFlags(0x31);
        // Arguments pass in the order detail, onBack, onShare, followed by the composer and the
        // mask.
        st.babyli.babylist.feature.shop.productdetails.ProductDetailsProductListsKt.productTile(this.detail, this.onBack, this.onShare, composer, packedBits);
        Unit result = Unit.INSTANCE;
        return result;
    }
}
