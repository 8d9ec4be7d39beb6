/*
 * Holds a list of orders with a limit flag and compares two instances by value on both fields.
 */
package unnamed

class InsertCardsOrdersList(
    val orders: List<CardsItem>,
    val orderLimitReached: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InsertCardsOrdersList) {
            return false
        }
        return orderLimitReached == other.orderLimitReached && orders == other.orders
    }

    /**
     * Uses the same two fields as equals, so equal instances share a hash.
     */
    override fun hashCode(): Int = orderLimitReached.hashCode() * 31 + orders.hashCode()

    override fun toString(): String =
        "InsertCardsOrdersList(orderLimitReached=" + orderLimitReached + ", orders=" + orders + ")"
}
