/*
 * Holds one order as immutable values: identity, dates, status, total, items, address, tracking
 * and shipments. Nested types cover titled groups of items that are not shipped, the overall
 * shipment state and the tracking data for each package. Data classes give value equality and
 * copy.
 */
package st.babyli.babylist.model

import st.babyli.babylist.api.model.OrderShipmentState
import st.babyli.babylist.api.model.OrderStatus
import unnamed.SerializableInstant
import unnamed.SimpleDate

/**
 * Only cancelledAt, isPremiumShipping, returnWebUrl, shipments and nonShippableItemGroups have
 * defaults, so every other field, including the nullable cancelUntil and shippingAddress, must be
 * passed explicitly.
 */
data class Order(
    val uuid: String,
    val createdAt: SimpleDate,
    val cancelledAt: SimpleDate? = null,
    val isHbbOrder: Boolean,
    val isPremiumShipping: Boolean? = null,
    val reference: String,
    val status: OrderStatus,
    val total: Double,
    val shopifyId: Long,
    val statusWebUrl: String,
    val canCancel: Boolean,
    val cancelUntil: SerializableInstant?,
    val orderItems: List<OrderItem>,
    val returnWebUrl: String? = null,
    val shippingAddress: Address?,
    val trackingInfos: List<TrackingInfo>,
    val shipmentStatus: ShipmentStatus,
    val shipments: List<OrderShipment>? = null,
    val nonShippableItemGroups: List<NonShippableItemGroup>? = null,
) {

    data class NonShippableItemGroup(
        val title: String,
        val items: List<OrderItem>
    )

    /**
     * Constructed with no arguments, the state is OrderShipmentState.Unknown and no delivery date
     * is set.
     */
    data class ShipmentStatus(
        val state: OrderShipmentState = OrderShipmentState.Unknown,
        val mostRecentDeliveredAt: SimpleDate? = null,
    )

    /**
     * statusAt stays a String while shippedAt and deliveredAt are SimpleDate, and only these three
     * may be omitted.
     */
    data class TrackingInfo(
        val number: String,
        val action: String,
        val statusAt: String? = null,
        val shippedAt: SimpleDate? = null,
        val deliveredAt: SimpleDate? = null,
        val status: String,
        val url: String,
        val isSubscriptionItem: Boolean,
    )
}
