/*
 * Gson request body with an optional integer product ID, sent as "product_id" and null unless set.
 */
package st.babyli.babylist.api.request

import com.google.gson.annotations.SerializedName

data class ProductAvailabilitySubscriptionsRequest (
    @SerializedName("product_id")
    val productId: Int? = null
)
