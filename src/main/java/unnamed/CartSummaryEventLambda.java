/*
 * No-argument callback that, when invoked, wraps the captured item id in a DiscountBannerClicked
 * event, hands it to the captured cart summary presenter through eventSink4, and returns Unit as
 * Kotlin function types require.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.shop.cart.summary.CartSummaryPresenter;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;

public final class CartSummaryEventLambda implements Function0 {
    public final CartSummaryPresenter presenter;
    public final String itemId;

    public CartSummaryEventLambda(CartSummaryPresenter presenter, String itemId) {
        this.presenter = presenter;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        CartSummaryScreen.CartSummaryEvent.DiscountBannerClicked event =
                new CartSummaryScreen.CartSummaryEvent.DiscountBannerClicked(this.itemId);
        CartSummaryPresenter presenter = this.presenter;
        presenter.eventSink4(event);

        return Unit.INSTANCE;
    }
}
