/*
 * Turns the insert-card orders response into the orders list model, keeping only orders it can
 * show, and reads a missing order-limit flag as false.
 */
package unnamed

import st.babyli.babylist.api.response.InsertCardsOrderType
import st.babyli.babylist.api.response.InsertCardsOrdersResponse

/** Legacy orders, and orders with no item, id or uuid, are left out of the list. */
fun InsertCardsOrdersResponse.toInsertCardsOrders() = InsertCardsOrdersList(
    orders?.mapNotNull { order ->
        order.takeIf { it.type != InsertCardsOrderType.Legacy }
            ?.run {
                // The return@mapNotNull null jumps out of the mapNotNull lambda, so an order
                // without an item is skipped rather than ending the whole mapping.
                val orderItem = item ?: return@mapNotNull null
                // A missing reference number, title or image address becomes an empty string
                // instead of dropping the order.
                CardsItem(
                    id = order.id?.toInt()
                        ?: return@mapNotNull null,
                    uuid = order.uuid
                        ?: return@mapNotNull null,
                    referenceNumber = order.referenceNumber.orEmpty(),
                    title = orderItem.title.orEmpty(),
                    itemImageUrl = orderItem.imageUrl.orEmpty(),
                )
            }
    }.orEmpty(),
    orderLimitReached = orderLimitReached.orFalse(),
)
