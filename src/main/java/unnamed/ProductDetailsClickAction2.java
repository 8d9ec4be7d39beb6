/*
 * Click callback on a loaded product details screen that sends one of two review events to that
 * screen's event sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class ProductDetailsClickAction2 implements Function0 {

    /**
     * Chooses which review event the click sends.
     */
    public final boolean flag;

    public final ProductDetailsScreen.ViewState.Loaded screen;

    public ProductDetailsClickAction2(boolean z, ProductDetailsScreen.ViewState.Loaded screen) {
        this.flag = z;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        // True sends ClickViewReviews and false sends ClickWriteReview, so one callback class
        // serves both review button states.
        if (this.flag) {
            this.screen.eventSink.invoke(ProductDetailsScreen.ProductDetailsEvent.ClickViewReviews.INSTANCE);
        } else {
            this.screen.eventSink.invoke(ProductDetailsScreen.ProductDetailsEvent.ClickWriteReview.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
