/*
 * Reads the cart from the "babylist_cart" key, unlike the "cart" key used by
 * BabylistCartItemsResponse.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiBabylistCart

data class CartsResponse(
    @SerializedName("babylist_cart")
    val babylistCart: ApiBabylistCart? = null,
)
