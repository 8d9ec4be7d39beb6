package unnamed

import st.babyli.babylist.api.request.ApplyPromoCodesRequest
import st.babyli.babylist.api.request.UpdateCartRegistryDiscountRequest
import st.babyli.babylist.api.response.CartOffersResponse

interface CartOffersApi {

  @yr7("api/v3/cart/offers")
  suspend fun getCartOffers(): Result<CartOffersResponse>

  /**
   * Each endpoint asks for response_type=offers, so all of them decode into CartOffersResponse.
   */
  @vq4("api/v3/cart/cart_applied_codes/{id}?response_type=offers")
  suspend fun getAppliedCodes(@hbc("id") id: Int): Result<CartOffersResponse>

  @v3c("api/v3/cart/cart_applied_codes?response_type=offers")
  suspend fun applyPromoCodes(@xq1 applyPromoCodeRequest: ApplyPromoCodesRequest): Result<CartOffersResponse>

  /**
   * This update uses the v2 cart path yet still requests the offers response shape.
   */
  @u3c("api/v2/cart?response_type=offers")
  suspend fun updateRegistryDiscount(@xq1 updateCartRegistryDiscountRequest: UpdateCartRegistryDiscountRequest): Result<CartOffersResponse>

}
