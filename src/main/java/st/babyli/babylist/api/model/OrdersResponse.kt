/*
 * Wraps the JSON "orders" array; the list is null when the key is absent.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class OrdersResponse(
    @SerializedName("orders") val orders: List<ApiOrder>? = null,
)
