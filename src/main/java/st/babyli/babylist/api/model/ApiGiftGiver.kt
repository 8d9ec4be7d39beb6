/*
 * Describes one gift giver on a registry as Gson reads it from camelCase JSON keys: contact
 * details, reservation count and list, surprise and thank-you status, gift message and an optional
 * mailing address.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so instances compare by reference and get no
 * copy or component functions. The key mostRecentReservationAt maps to
 * mostRecentReservationDateString and stays an unparsed string.
 */
class ApiGiftGiver(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("registryId")
    val registryId: Int? = null,
    @SerializedName("reservationCount")
    val reservationCount: Int? = null,
    @SerializedName("mostRecentReservationAt")
    val mostRecentReservationDateString: String? = null,
    @SerializedName("isAnyItemSurprise")
    val isAnyItemSurprise: Boolean? = null,
    @SerializedName("areAllSurprisesRevealedForUser")
    val areAllSurprisesRevealedForUser: Boolean? = null,
    @SerializedName("isThankYouNoteDeclined")
    val isThankYouNoteDeclined: Boolean? = null,
    @SerializedName("thankYouNoteAddress")
    val thankYouNoteAddress: ApiAddressV3? = null,
    @SerializedName("giftMessage")
    val giftMessage: String? = null,
    @SerializedName("reservations")
    val reservations: List<ApiGiftGiverReservation>? = null,
    @SerializedName("thankedAt")
    val thankedAt: String? = null,
)
