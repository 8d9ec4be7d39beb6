package unnamed

import st.babyli.babylist.feature.shop.cart.CartPresenter
import kotlinx.coroutines.CoroutineScope

class RegistryDiscountSuspendLambda(val owner: CartPresenter) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    val cart = owner.cartManager.getCart()
    // If the discount is applied but there is no registry or it is outside the cohort, the one-time
    // discount's choice is asked (loadCart) instead of starting checkout.
    if ((cart?.isRegistryDiscountApplied).orFalse()) {
      val registry = owner.analytics.getRegistry2()
      if (!(registry?.isInRegistryDiscountCohort).orFalse()) {
        owner.loadCart()
        return
      }
    }

    owner.startCheckout()
  }
}
