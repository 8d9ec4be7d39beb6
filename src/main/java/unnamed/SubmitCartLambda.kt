/*
 * Suspend call that submits the request's items to the cart service for the given cart id and
 * returns the service's result.
 */
package unnamed

import st.babyli.babylist.api.request.BabylistCartItemsRequest

class SubmitCartLambda(
  val cartManager: CartManager,
  val cartId: String,
  val request: BabylistCartItemsRequest
) : suspend () -> Result<Any?> {
  override suspend operator fun invoke(): Result<Any?> = cartManager.cartService.submitCartItems(cartId, request)
}
