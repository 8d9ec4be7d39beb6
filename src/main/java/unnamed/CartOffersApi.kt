/*
 * Declares Retrofit suspend calls for cart offers: reading them, removing one applied code,
 * applying promo codes and patching the registry discount, each returning a Result of
 * CartOffersResponse.
 */
package unnamed

import st.babyli.babylist.api.request.ApplyPromoCodesRequest
import st.babyli.babylist.api.request.UpdateCartRegistryDiscountRequest
import st.babyli.babylist.api.response.CartOffersResponse
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.GET
import retrofit2.http.Body

interface CartOffersApi {

  @GET("api/v3/cart/offers")
  suspend fun getCartOffers(): Result<CartOffersResponse>

  /**
   * Issues an HTTP DELETE on the applied code with this id, with the offers response type
   * requested in the query.
   */
  @DELETE("api/v3/cart/cart_applied_codes/{id}?response_type=offers")
  suspend fun getAppliedCodes(@Path("id") id: Int): Result<CartOffersResponse>

  @POST("api/v3/cart/cart_applied_codes?response_type=offers")
  suspend fun applyPromoCodes(@Body applyPromoCodeRequest: ApplyPromoCodesRequest): Result<CartOffersResponse>

  @PATCH("api/v2/cart?response_type=offers")
  suspend fun updateRegistryDiscount(@Body updateCartRegistryDiscountRequest: UpdateCartRegistryDiscountRequest): Result<CartOffersResponse>

}
