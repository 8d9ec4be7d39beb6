/*
 * Immutable data classes describe one shipment: its counts, recipient, consolidation, tracking,
 * status timeline, allowed actions and items. There is no logic here, so equality, copying and
 * destructuring come only from the generated data-class members.
 */
package st.babyli.babylist.model

import st.babyli.babylist.api.model.ConsolidationStatusType
import st.babyli.babylist.api.model.ShipmentEligibleAction
import st.babyli.babylist.api.model.ShipmentStatus
import unnamed.SerializableInstant
import unnamed.SimpleDate

/**
 * The counts are stored values, not derived from the items list.
 */
data class OrderShipment(
    val id: String,
    val ordersCount: Int,
    val itemsCount: Int,
    val recipientName: String?,
    val consolidationStatus: ConsolidationStatus?,
    val trackingInfos: List<TrackingInfo>,
    val shipmentStatus: Status,
    val eligibleActions: List<EligibleAction>,
    val shippedToRegistrant: Boolean,
    val purchasedForRequestingUser: Boolean,
    val noticeType: String?,
    val items: List<OrderShipmentItem>,
) {

    data class ConsolidationStatus(
        val consolidated: Boolean,
        val type: ConsolidationStatusType,
    )

    data class TrackingInfo(
        val number: String,
        val url: String,
        val carrier: String,
    )

    /**
     * Every date is nullable and can be absent independently, and overdueDays is separate from the
     * overdue flag.
     */
    data class Status(
        val currentState: ShipmentStatus,
        val releaseDate: SimpleDate?,
        val estimatedShippingDate: SimpleDate?,
        val estimatedDeliveryDate: EstimatedDeliveryDate?,
        val shippedAt: SimpleDate?,
        val deliveredAt: SimpleDate?,
        val overdueDays: Int?,
        val title: String,
        val description: String,
        val overdue: Boolean,
    )

    /**
     * Holds a delivery window as two dates; nothing here checks their order.
     */
    data class EstimatedDeliveryDate(
        val minDate: SimpleDate,
        val maxDate: SimpleDate,
    )

    /**
     * Pairs an action with the instant it stops applying and free-form string data.
     */
    data class EligibleAction(
        val eligibleUntil: SerializableInstant,
        val action: ShipmentEligibleAction,
        val additionalData: Map<String, String>,
    )

    data class OrderShipmentItem(
        val id: String,
        val productId: Int,
        val title: String,
        val imageUrl: String,
        val thumbnailImageUrl: String,
        val productPageUrl: String,
        val quantity: Int,
        val turnToSku: String?,
    )
}
