package st.babyli.babylist.api.response

import unnamed.z0f

/**
 * orderLimitReached has three states: true, false, or null when unset.
 */
data class InsertCardsOrdersResponse(
    @z0f("insert_card_orders")
    val orders: List<ApiInsertCardsOrder>? = null,

    @z0f("order_limit_exceeded")
    val orderLimitReached: Boolean? = null
)
