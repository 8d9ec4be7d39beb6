package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * A plain class rather than a data class, so equals and hashCode compare identity, not field
 * values. Its annotation names are camelCase, unlike the snake_case ones elsewhere, and
 * mostRecentReservationAt maps to mostRecentReservationDateString.
 */
class ApiGiftGiver(
    @z0f("id")
    val id: String? = null,
    @z0f("name")
    val name: String? = null,
    @z0f("email")
    val email: String? = null,
    @z0f("registryId")
    val registryId: Int? = null,
    @z0f("reservationCount")
    val reservationCount: Int? = null,
    @z0f("mostRecentReservationAt")
    val mostRecentReservationDateString: String? = null,
    @z0f("isAnyItemSurprise")
    val isAnyItemSurprise: Boolean? = null,
    @z0f("areAllSurprisesRevealedForUser")
    val areAllSurprisesRevealedForUser: Boolean? = null,
    @z0f("isThankYouNoteDeclined")
    val isThankYouNoteDeclined: Boolean? = null,
    @z0f("thankYouNoteAddress")
    val thankYouNoteAddress: ApiAddressV3? = null,
    @z0f("giftMessage")
    val giftMessage: String? = null,
    @z0f("reservations")
    val reservations: List<ApiGiftGiverReservation>? = null,
    @z0f("thankedAt")
    val thankedAt: String? = null,
)
