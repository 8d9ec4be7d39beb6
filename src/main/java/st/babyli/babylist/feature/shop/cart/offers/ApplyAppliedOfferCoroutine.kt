/*
 * Undoes an applied offer through the view model: the registry discount is switched off, a promo
 * code is removed by its id (skipped when the id is null), and unsupported types are ignored.
 */
package st.babyli.babylist.feature.shop.cart.offers

import st.babyli.babylist.feature.shop.cart.offers.CartOffersScreen.Offer.Applied
import st.babyli.babylist.model.cart.CartOffers
import unnamed.PromoCodeViewModel

internal suspend fun applyAppliedOfferCoroutine(
  offerType: Applied,
  viewModel: PromoCodeViewModel,
) {
  when (val type = offerType.type) {
    CartOffers.Type.RegistryDiscount -> viewModel.setRegistryDiscount(applied = false)
    is CartOffers.Type.PromoCode -> {
      val id = offerType.id
      if (id != null) viewModel.removeAppliedOffer(id)
    }
    is CartOffers.Type.Unsupported -> {}
  }
}
