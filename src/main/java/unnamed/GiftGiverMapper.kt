/*
 * Converts an API gift giver and its reservations into the app's GiftGiver model. Missing strings
 * become empty, missing counts zero and missing flags false. Dates are parsed from strings and
 * moved into the system zone, and each reservation becomes a Gift with an optional shipment state
 * and ship date.
 */
package unnamed

import st.babyli.babylist.api.model.ApiGiftGiver
import st.babyli.babylist.model.registry.gifttracker.Gift
import st.babyli.babylist.model.registry.gifttracker.GiftGiver

object GiftGiverMapper {

    fun toGiftGiver(giver: ApiGiftGiver): GiftGiver {
        val id = giver.id ?: ""
        val name = giver.name ?: ""
        val email = giver.email
        val reservationCount = giver.reservationCount.orZero()
        val mostRecentString = giver.mostRecentReservationDateString ?: ""
        val mostRecent = SerializableInstant.parseInstant(mostRecentString)
        // When no date parses, the most recent date falls back to the current time in the zone
        // from EventOrganizer.current(), so it is never null.
        val mostRecentDate = if (mostRecent != null) {
            mostRecent.toSystemZoneDateTime()
        } else {
            SerializableInstant.utcNow().toZonedDateTime(EventOrganizer.current())
        }
        val isAnyItemSurprise = giver.isAnyItemSurprise == true
        val areAllSurprisesRevealedForUser = giver.areAllSurprisesRevealedForUser == true
        val isThankYouNoteDeclined = giver.isThankYouNoteDeclined == true
        val thankYouNoteAddress = giver.thankYouNoteAddress?.let { toAddress(it) }
        val giftMessage = giver.giftMessage
        // A giver counts as thanked whenever thankedAt is present and non-empty, whatever its
        // content.
        val thanked = !giver.thankedAt.isNullOrEmpty()
        val reservations = giver.reservations ?: emptyList()
        // Presized to the reservation count, since each reservation yields exactly one Gift in the
        // same order.
        val gifts = ArrayList<Gift>(reservations.size)
        for (reservation in reservations) {
            val token = reservation.token ?: ""
            val displayTitle = reservation.displayTitle ?: ""
            val quantity = reservation.quantity.orZero()
            val isSurprise = reservation.isSurprise == true
            val imageUrl = reservation.regItem?.imageUrl
            val shipmentSummary = reservation.shipmentStatusSummary
            // The shipment state stays null when there is no summary or no current state;
            // otherwise it is mapped.
            val currentState = shipmentSummary?.currentState ?: run { null }
            val state = if (currentState != null) {
                ShipmentStateMapper.toShipmentState(currentState)
            } else {
                null
            }
            val relevantDateString = reservation.shipmentStatusSummary?.relevantDate ?: ""
            val relevantDateInstant = SerializableInstant.parseInstant(relevantDateString)
            // Unlike the giver's date, a missing or unparseable relevant date leaves shipmentDate
            // null instead of using the current time.
            val dateLastShipped = if (relevantDateInstant != null) {
                relevantDateInstant.toSystemZoneDateTime()
            } else {
                null
            }
            gifts.add(
                Gift(
                    token = token,
                    title = displayTitle,
                    quantity = quantity,
                    isSurprise = isSurprise,
                    imageUrl = imageUrl,
                    shipmentState = state,
                    shipmentDate = dateLastShipped,
                )
            )
        }
        return GiftGiver(
            id = id,
            name = name,
            email = email,
            giftCount = reservationCount,
            mostRecentDate = mostRecentDate,
            isAnyItemSurprise = isAnyItemSurprise,
            areAllSurprisesRevealedForUser = areAllSurprisesRevealedForUser,
            isThankYouNoteDeclined = isThankYouNoteDeclined,
            thankYouNoteAddress = thankYouNoteAddress,
            giftMessage = giftMessage,
            isThanked = thanked,
            gifts = gifts,
        )
    }
}
