/*
 * Holds insert card orders plus a flag, read from order_limit_exceeded, that tells whether the
 * order limit was hit.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class InsertCardsOrdersResponse(
    @SerializedName("insert_card_orders")
    val orders: List<ApiInsertCardsOrder>? = null,

    @SerializedName("order_limit_exceeded")
    val orderLimitReached: Boolean? = null
)
