/*
 * Function whose behaviour is chosen by classId. Case 0 ignores its input and returns a new
 * ElapsedTime built from BackgroundModifiers.fromInt(4). Any other value casts the input to an
 * item action and returns its product id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class MappingLambda implements Function1 {
    public final int classId;

    public MappingLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.classId) {
            case 0:
                return new ElapsedTime(BackgroundModifiers.fromInt(4));
            default:
                // Throws ClassCastException if the input is not an item action.
                ProductDetailsScreen.ProductDetailsUiState.ProductDetailsItemAction origin = (ProductDetailsScreen.ProductDetailsUiState.ProductDetailsItemAction) data;
                return origin.productId;
        }
    }
}
