/*
 * Declares the cart calls for Retrofit. Each one returns a Result instead of throwing, and
 * BabylistCartService unwraps it with getOrThrow before mapping the cart.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import st.babyli.babylist.api.request.BabylistCartItemsRequest
import st.babyli.babylist.api.request.UpdateCartRegistryDiscountRequest
import st.babyli.babylist.api.response.BabylistCartItemsResponse

/**
 * The cart endpoints; each answers with the whole cart under the "cart" key.
 */
interface BabylistCartApi {

  @GET("api/v3/cart")
  suspend fun getCart(): Result<BabylistCartItemsResponse>

  @POST("api/v3/cart/cart_items")
  suspend fun addCartItem(@Body request: BabylistCartItemsRequest): Result<BabylistCartItemsResponse>

  /**
   * The uuid is the cart item's uuid, placed into the path; the body type is the same one used to
   * add an item.
   */
  @PUT("api/v3/cart/cart_items/{uuid}")
  suspend fun updateCartItem(@Path("uuid") uuid: String, @Body request: BabylistCartItemsRequest): Result<BabylistCartItemsResponse>

  @DELETE("api/v3/cart/cart_items/{uuid}")
  suspend fun deleteCartItem(@Path("uuid") uuid: String): Result<BabylistCartItemsResponse>

  /**
   * The only call on the v2 path; BabylistCartService sends just the registry-discount flag here.
   */
  @PATCH("api/v2/cart")
  suspend fun updateCart(@Body request: UpdateCartRegistryDiscountRequest): Result<BabylistCartItemsResponse>
}
