/*
 * Recomposition callback that draws the eligible-offer card again with the offer and dismiss
 * callback it captured, using the composer it is handed at call time.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen;
import st.babyli.babylist.feature.shop.cart.offers.CartOffersUiKt;

public final class CartOffersLambda implements Function2 {
    public final CartOffersScreen.Offer.AvailableOffer.EligibleOffer offersState;
    public final Function0 onDismiss;

    /**
     * The int argument is dropped here, so none of it reaches invoke().
     */
    public CartOffersLambda(CartOffersScreen.Offer.AvailableOffer.EligibleOffer eligibleOffer, Function0 function0, int flags) {
        this.offersState = eligibleOffer;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The second argument is only unboxed for a null and type check, and its value is not
        // used.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The caller's flags are ignored, and the card always gets RecomposeScopeImplKt.updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CartOffersUiKt.eligibleOfferCard(this.offersState, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
