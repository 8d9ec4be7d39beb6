/*
 * Models a registry reservation as a Parcelable data class whose purchase state depends on the
 * item type. Purchase checks combine the private raw purchased flag with the group-gift flag, and
 * the reservation date is derived from a private string when the object is created.
 */
package st.babyli.babylist.model.registry

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.ShippingStatus
import unnamed.SerializableInstant
import unnamed.parseInstant
import unnamed.toSystemZoneDateTime

@Parcelize
data class Reservation(
    val id: Int, // Reservation ID
    val token: String,
    val name: String = "",
    val email: String = "",
    val quantity: Int = 0,
    val displayTitle: String = "",
    val storeName: String? = null,
    val isConsolidated: Boolean? = null,
    val isGroupGiftContribution: Boolean = false,
    val purchasedAt: String? = null,
    val orderNumber: String = "",
    val giftAmount: Double = 0.0,
    val note: String = "",
    val reviewSubmissionUrl: String? = null,
    val regItemId: Int = 0,
    val isSurprise: Boolean = true,
    val isSurpriseRevealedForUser: Boolean = false,
    val shippingStatus: ShippingStatus? = null,
    val consolidationMessage: String? = null,
    val trackingInfo: List<TrackingInfo> = emptyList(),
    val isPreReserved: Boolean = false,
    val preReservationDetails: PreReservationDetails? = null,
    val isSelfPurchase: Boolean = false,
    private val reservationDateString: String = "",
    private val _isPurchased: Boolean = false
) : Parcelable {

    /**
     * True only for a pre-reservation that does not count as purchased, so a pre-reserved Favor is
     * never only reserved.
     */
    fun isOnlyReserved(regItemType: RegItemType) = this.isPreReserved && !isPurchased(regItemType)

    /**
     * For any type other than Favor, including null, a group gift contribution is never purchased,
     * even when the raw flag is set.
     */
    fun isPurchased(regItemType: RegItemType? = RegItemType.Product) =
        when(regItemType) {
            RegItemType.Favor -> true // favors always count as purchased
            else -> _isPurchased && !isGroupGiftContribution
        }

    // Parsed from reservationDateString; null when it cannot be parsed
    @IgnoredOnParcel
    val reservationDate = SerializableInstant
        .parseInstant(reservationDateString)
        ?.toSystemZoneDateTime()
}
