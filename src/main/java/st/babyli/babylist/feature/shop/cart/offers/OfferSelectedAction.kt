/*
 * Ties one applied offer to an OfferNavigator as a no-argument callback that passes that offer on
 * when invoked.
 */
package st.babyli.babylist.feature.shop.cart.offers

import unnamed.OfferNavigator

class OfferSelectedAction(
    val onOfferSelected: OfferNavigator,
    val offer: CartOffersScreen.Offer.AppliedOffer
) : () -> Unit {
    override fun invoke() {
        onOfferSelected.invoke(offer)
    }
}
