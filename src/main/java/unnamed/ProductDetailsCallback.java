/*
 * One-argument callback with three actions chosen by kind. Kind 0 stores the argument, as a
 * SwipeListener, in a mutable state. Kind 1 invalidates the pending nodes of a node list. Any
 * other kind sends a ClickLink event holding the string argument to a product-details success
 * state's event sink.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class ProductDetailsCallback implements Function1 {
    public final int kind;
    public final Object viewModel;

    public ProductDetailsCallback(Object ref, int i) {
        this.kind = i;
        this.viewModel = ref;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.viewModel;
        switch (i) {
            case 0:
                ((MutableState) obj2).setValue((SwipeListener) obj);
                return Unit.INSTANCE;
            case 1:
                NodeList nodeList = (NodeList) obj2;
                FlexItem.Placer placer = (FlexItem.Placer) obj;
                Object[] objArr = nodeList.items;
                // Only the first size slots of items are visited; capacity beyond size is not
                // touched.
                int i2 = nodeList.size;
                for (int i3 = 0; i3 < i2; i3++) {
                    ((PendingNode) objArr[i3]).invalidate();
                }
                return Unit.INSTANCE;
            default:
                ((ProductDetailsScreen.ProductDetailsAction.Success) obj2).eventSink.invoke(new ProductDetailsScreen.ProductDetailsEvent.ClickLink((String) obj));
                return Unit.INSTANCE;
        }
    }
}
