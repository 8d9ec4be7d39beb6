/*
 * Wraps the single order parsed from the order key of a response.
 */
package st.babyli.babylist.api.response

import st.babyli.babylist.api.model.ApiOrder
import com.google.gson.annotations.SerializedName

data class OrderResponse(
    @SerializedName("order")
    val order: ApiOrder? = null
)
