/*
 * Wraps the single cart object that the response body carries under its "cart" key.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiBabylistCart

data class BabylistCartItemsResponse(
    @SerializedName("cart")
    val cart: ApiBabylistCart? = null,
)
