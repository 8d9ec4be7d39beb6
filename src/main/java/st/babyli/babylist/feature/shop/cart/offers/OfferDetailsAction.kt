/*
 * Ties one available offer to a details handler as a no-argument callback that passes that offer
 * on when invoked.
 */
package st.babyli.babylist.feature.shop.cart.offers

import unnamed.OfferDetailsHandler

class OfferDetailsAction(
    val onDetailsSelected: OfferDetailsHandler,
    val detail: CartOffersScreen.Offer.AvailableOffer
) : () -> Unit {
    override fun invoke() {
        onDetailsSelected.invoke(detail)
    }
}
