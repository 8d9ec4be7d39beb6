/*
 * Turns API reservations into Reservation models, defaulting missing strings to empty, numbers to
 * zero and flags to false, and converting any nested reg item and shipping status. The list
 * version converts each entry independently, logging and dropping any entry whose conversion
 * throws.
 */
@file:JvmName("ApiReservationKt")

package st.babyli.babylist.api.model

import st.babyli.babylist.model.ShippingStatus
import st.babyli.babylist.model.registry.Reservation

import timber.log.Timber

fun ApiReservation.toReservation() = Reservation(
    id = id,
    token = token ?: "",
    displayTitle = displayTitle ?: "",
    email = email ?: "",
    giftAmount = giftAmount ?: 0.0,
    isGroupGiftContribution = isGroupGiftContribution ?: false,
    isPurchased = isPurchased ?: false,
    lastReminderSentAt = lastReminderSentAt ?: "",
    name = name ?: "",
    note = note ?: "",
    orderNumber = orderNumber ?: "",
    purchasedAt = purchasedAt ?: "",
    quantity = quantity ?: 0,
    regItem = regItem?.toRegItem(),
    reservationDatetime = reservationDatetime ?: "",
    reviewSubmissionUrl = reviewSubmissionUrl,
    storeName = storeName,
    isSurprise = isSurprise,
    isSurpriseRevealedForUser = isSurpriseRevealedForUser,
    consolidationMessage = consolidationMessage,
    shippingStatus = shippingStatus?.let { ShippingStatus(it.currentState, it.estimatedShipDate) },
    trackingInfo = trackingInfos,
    isConsolidated = isConsolidated,
)

/**
 * With three reservations where the second throws, the result holds the first and third. The tag
 * must be set just before Timber.e, since it applies to the next log call.
 */
fun List<ApiReservation>.toReservations(): List<Reservation> = mapNotNull {
    try {
        it.toReservation()
    } catch (exception: Exception) {
        Timber.tag("ReservationDeserialization")
        Timber.e(exception)
        null
    }
}
