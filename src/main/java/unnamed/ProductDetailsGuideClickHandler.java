/*
 * Function1 that turns a clicked related guide into a ClickGuide event and sends it to the
 * screen's onEvent callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.model.catalog.RelatedGuide;

public final class ProductDetailsGuideClickHandler implements Function1 {
    public final ProductDetailsScreen.Action.Success screen;

    public ProductDetailsGuideClickHandler(ProductDetailsScreen.Action.Success screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object obj) {
        RelatedGuide guide = (RelatedGuide) obj;
        // A null guide throws NullPointerException here, so no event is sent.
        guide.getClass();
        ProductDetailsScreen.Action.Success success = this.screen;
        success.onEvent.invoke(new ProductDetailsScreen.Event.ClickGuide(guide));
        return Unit.INSTANCE;
    }
}
