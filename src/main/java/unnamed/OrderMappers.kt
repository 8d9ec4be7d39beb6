/*
 * Converts API order payloads into the domain Order and OrderItem models, parsing timestamp
 * strings and filling missing fields with defaults. An order whose creation time is missing or
 * unparseable is dropped entirely by returning null. Shipments without an id or status, and
 * eligible actions without an action or deadline, are left out of their lists, with Timber logging
 * all but the missing deadline. toOrderItem is shared by the top-level item list and the
 * non-shippable item groups.
 */
package unnamed

import st.babyli.babylist.api.model.ApiOrder
import st.babyli.babylist.api.model.ApiOrderItem
import st.babyli.babylist.api.model.ConsolidationStatusType
import st.babyli.babylist.api.model.OrderShipmentState
import st.babyli.babylist.api.model.OrderStatus
import st.babyli.babylist.api.model.ShipmentStatus
import st.babyli.babylist.model.Order
import st.babyli.babylist.model.OrderItem
import st.babyli.babylist.model.OrderShipment
import unnamed.SimpleDate as CalendarDate
import timber.log.Timber

fun ApiOrder.toOrder(): Order? {
    // requireNotNull throws on a missing createdAt, so a null value and a malformed one both reach
    // onFailure, get logged, and make toOrder return null.
    val createdAt = runCatching {
        SerializableInstant.parse(requireNotNull(createdAt)).toSystemZoneDateTime()
    }.onFailure { error ->
        Timber.e(error)
    }.getOrNull() ?: return null

    // Arguments are positional and must follow Order's constructor order; missing strings become
    // empty, flags false, numbers zero and status Ordered.
    return Order(
        uuid ?: "",
        createdAt,
        cancelledAt?.let { cancelledAt -> SerializableInstant.parseInstant(cancelledAt)?.toSystemZoneDateTime() },
        isHbbOrder.orFalse(),
        isPremiumShipping,
        reference ?: "",
        status ?: OrderStatus.Ordered,
        total.orZero(),
        shopifyId ?: 0L,
        statusWebUrl ?: "",
        canCancel.orFalse(),
        cancelUntil?.let { SerializableInstant.parseInstant(it) },
        orderItems?.map { orderItem -> orderItem.toOrderItem() } ?: emptyList(),
        returnWebUrl,
        shippingAddress?.let { toAddress(it) },
        trackingInfos?.map { info ->
            Order.TrackingInfo(
                info.number ?: "",
                info.action ?: "",
                info.statusAt,
                info.shippedAt?.let { SerializableInstant.parseInstant(it) }?.toSystemZoneDateTime(),
                info.deliveredAt?.let { SerializableInstant.parseInstant(it) }?.toSystemZoneDateTime(),
                info.status ?: "",
                info.url ?: "",
                info.isSubscriptionItem.orFalse()
            )
        } ?: emptyList(),
        shipmentStatus?.run {
            // When the API sends no shipmentStatus at all, the elvis below still supplies a
            // default Order.ShipmentStatus rather than null.
            Order.ShipmentStatus(
                state = state ?: OrderShipmentState.Unknown,
                mostRecentDeliveredAt = mostRecentDeliveredAt?.let { SerializableInstant.parseInstant(it) }
                    ?.toSystemZoneDateTime()
            )
        } ?: Order.ShipmentStatus(),
        shipments?.mapNotNull { shipment ->
            val shipmentRequest = shipment.shipmentStatus?.run {
                // A null currentState is only logged here; the status is still built, with
                // ShipmentStatus.Unknown.
                if (currentState == null) {
                    Timber.e(t = IllegalArgumentException("ShipmentStatus currentState is null"))
                }
                OrderShipment.Status(
                    currentState = currentState ?: ShipmentStatus.Unknown,
                    releaseDate = releaseDate?.let { SerializableInstant.parseInstant(it) }?.toSystemZoneDateTime(),
                    estimatedShippingDate = estimatedShippingDate?.let { dateTimeString ->
                        CalendarDate.parseDateOrNull(dateTimeString)
                    },
                    estimatedDeliveryDate = estimatedDeliveryDate?.let { date ->
                        val minDate = date.minDate?.let { minDate ->
                            CalendarDate.parseDateOrNull(minDate)
                        }
                        // Each bound is parsed independently; a missing or unparseable bound
                        // yields null for that side.
                        val maxDate = date.maxDate?.let { maxDate ->
                            CalendarDate.parseDateOrNull(maxDate)
                        }
                        // Both bounds are required, so for example a valid minDate with no maxDate
                        // makes the whole estimatedDeliveryDate null.
                        if (minDate != null && maxDate != null) {
                            OrderShipment.EstimatedDeliveryDate(minDate, maxDate)
                        } else null
                    },
                    shippedAt = shippedAt?.let { SerializableInstant.parseInstant(it) }?.toSystemZoneDateTime(),
                    deliveredAt = deliveredAt?.let { SerializableInstant.parseInstant(it) }?.toSystemZoneDateTime(),
                    overdueDays = overdueDays,
                    title = title ?: "",
                    description = description ?: "",
                    overdue = overdue.orFalse()
                )
            } ?: run {
                // Returning null here makes the shipment fail the check below, so mapNotNull drops
                // it.
                Timber.e(t = IllegalArgumentException("ShipmentStatus is null"))
                null
            }
            // Checked even when the status was already null, so a shipment missing both logs two
            // errors before it is dropped.
            val id = shipment.id ?: run {
                Timber.e(t = IllegalArgumentException("Shipment id is null"))
                null
            }
            // Only shipments with both an id and a parsed status survive; everything else maps to
            // null and is filtered out.
            if (id != null && shipmentRequest != null) {
                OrderShipment(
                    id = id,
                    ordersCount = shipment.ordersCount.orZero(),
                    itemsCount = shipment.itemsCount.orZero(),
                    recipientName = shipment.address?.name,
                    consolidationStatus = shipment.consolidationStatus?.run {
                        // A null consolidationStatus stays null; a present one defaults to not
                        // consolidated with the Default type.
                        OrderShipment.ConsolidationStatus(
                            consolidated = consolidated.orFalse(),
                            type = type ?: ConsolidationStatusType.Default
                        )
                    },
                    trackingInfos = shipment.trackingInfos?.map {
                        OrderShipment.TrackingInfo(
                            number = it.number ?: "",
                            url = it.url ?: "",
                            carrier = it.carrier ?: ""
                        )
                    } ?: emptyList(),
                    shipmentStatus = shipmentRequest,
                    eligibleActions = shipment.eligibleActions?.mapNotNull { state ->
                        if (state.action == null) {
                            // The null action is only logged, and the entry is dropped below; an
                            // entry missing just eligibleUntil is dropped without any log.
                            Timber.e(t = IllegalArgumentException("action was null"))
                        }
                        val eligibleUntil = state.eligibleUntil?.let { SerializableInstant.parseInstant(it) }
                        val action = state.action
                        // A deadline that is absent or fails to parse, as well as a null action,
                        // drops the entry, and missing additionalData becomes an empty map.
                        if (action != null && eligibleUntil != null) {
                            OrderShipment.EligibleAction(
                                eligibleUntil = eligibleUntil,
                                action = action,
                                additionalData = state.additionalData ?: emptyMap()
                            )
                        } else null
                    } ?: emptyList(),
                    shippedToRegistrant = shipment.shippedToRegistrant.orFalse(),
                    purchasedForRequestingUser = shipment.purchasedForRequestingUser.orFalse(),
                    noticeType = shipment.noticeType,
                    items = shipment.items?.map {
                        // Missing strings become empty and numbers zero, but turnToSku passes
                        // through as nullable.
                        OrderShipment.OrderShipmentItem(
                            id = it.id ?: "",
                            productId = it.productId.orZero(),
                            title = it.title ?: "",
                            imageUrl = it.imageUrl ?: "",
                            thumbnailImageUrl = it.thumbnailImageUrl ?: "",
                            productPageUrl = it.productPageUrl ?: "",
                            quantity = it.quantity.orZero(),
                            turnToSku = it.turnToSku
                        )
                    } ?: emptyList()
                )
            } else null
        },
        nonShippableItemGroups = nonShippableItemGroups?.map { group ->
            Order.NonShippableItemGroup(
                title = group.title ?: "",
                items = group.items?.map { orderItem -> orderItem.toOrderItem() } ?: emptyList()
            )
        }
    )
}

/**
 * Maps one API line item with zero and empty-string defaults, leaving turnToSku and
 * subscriptionUrl nullable.
 */
fun ApiOrderItem.toOrderItem(): OrderItem = OrderItem(
    id.orZero(),
    imageUrl ?: "",
    name ?: "",
    price.orZero(),
    productUrl ?: "",
    quantity.orZero(),
    turnToSku,
    subscriptionUrl
)
