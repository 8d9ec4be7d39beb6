/*
 * Immutable value holder for one reservation: the buyer's details, purchase state with times kept
 * as plain strings, and an optional linked registry item and tracking list.
 */
package st.babyli.babylist.network.responses

import st.babyli.babylist.data.models.RegItem

data class ReservationResponse(
    val id: Int,
    val displayTitle: String,
    val email: String,
    val giftAmount: Double?,
    val isGroupGiftContribution: Boolean?,
    val isPurchased: Boolean,
    val lastReminderSentAt: String?,
    val name: String,
    val note: String,
    val orderNumber: String?,
    val purchasedAt: String,
    val quantity: Int?,
    val regItem: RegItem?,
    val reservationDatetime: String,
    val storeName: String?,
    val trackingInfos: List<TrackingInfo>?
)
