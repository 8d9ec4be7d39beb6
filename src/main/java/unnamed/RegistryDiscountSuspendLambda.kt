package unnamed

import st.babyli.babylist.feature.shop.cart.CartPresenter

class RegistryDiscountSuspendLambda(val owner: CartPresenter) : suspend (hd4) -> Unit {
  override suspend fun invoke(p1: hd4) {
    val cart = owner.cartRepo.cart
    // If the discount is applied but there is no registry or it is outside the cohort, the cart is
    // reloaded instead of starting checkout.
    if ((cart?.isRegistryDiscountApplied).orFalse()) {
      val registry = owner.analytics.registry
      if (!(registry?.isInRegistryDiscountCohort).orFalse()) {
        CartPresenter.loadCart(owner)
        return
      }
    }

    owner.startCheckout()
  }
}
