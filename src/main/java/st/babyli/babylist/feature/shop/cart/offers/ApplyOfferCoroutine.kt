/*
 * Applies an available offer through the view model: the registry discount is switched on, a promo
 * code is applied by its code, and unsupported types are ignored.
 */
package st.babyli.babylist.feature.shop.cart.offers

import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen.Offer.AvailableOffer
import st.babyli.babylist.model.cart.CartOffers
import unnamed.PromoCodeViewModel

internal suspend fun applyOfferCoroutine(
  offerType: AvailableOffer,
  viewModel: PromoCodeViewModel,
) {
  when (val type = offerType.type) {
    CartOffers.Type.RegistryDiscount -> viewModel.setRegistryDiscount(applied = true)
    is CartOffers.Type.PromoCode -> viewModel.applyPromoCode(type.code)
    is CartOffers.Type.Unsupported -> {}
  }
}
