/*
 * Converts the API's nullable reservation fields into the app's Reservation model in one stateless
 * pass; ReservationDataSource calls it on each create and update response.
 */
package unnamed

import st.babyli.babylist.api.model.ApiReservation
import st.babyli.babylist.model.ShippingStatus
import st.babyli.babylist.model.registry.PreReservationDetails
import st.babyli.babylist.model.registry.Reservation
import st.babyli.babylist.model.registry.TrackingInfo

/**
 * A reservation as the reservations endpoints give it. Missing texts and amounts become "" and 0;
 * a reservation without an id cannot be mapped and throws.
 */
object ReservationMapper {

    /**
     * Null handling differs by field. Most missing booleans become false, but a missing isSurprise
     * becomes true. storeName, purchasedAt, reviewSubmissionUrl and consolidationMessage stay
     * nullable, and isConsolidated is copied as given. A null trackingInfo list becomes an empty
     * list, and a null preReservedDetails becomes a null preReservationDetails.
     */
    fun toModel(api: ApiReservation): Reservation = Reservation(
        id = requireNotNull(api.id) { "Reservation without an id" },
        token = api.token.orEmpty(),
        name = api.name.orEmpty(),
        email = api.email.orEmpty(),
        quantity = api.quantity ?: 0,
        displayTitle = api.displayTitle.orEmpty(),
        storeName = api.storeName,
        isConsolidated = api.isConsolidated,
        isGroupGiftContribution = api.isGroupGiftContribution == true,
        purchasedAt = api.purchasedAt,
        orderNumber = api.orderNumber.orEmpty(),
        giftAmount = api.giftAmount ?: 0.0,
        note = api.note.orEmpty(),
        reviewSubmissionUrl = api.reviewSubmissionUrl,
        regItemId = api.regItemId ?: 0,
        isSurprise = api.isSurprise ?: true,
        isSurpriseRevealedForUser = api.isSurpriseRevealedForUser == true,
        shippingStatus = api.shippingStatus?.currentState?.let {
            // A shipping status is built only when the API gives a current state, which is mapped
            // through ShipmentStateMapper. A missing estimated ship date then becomes "". If
            // currentState is null, shippingStatus is null even when a ship date is present.
            ShippingStatus(ShipmentStateMapper.toShipmentState(it), api.shippingStatus.estimatedShipDate.orEmpty())
        },
        consolidationMessage = api.consolidationMessage,
        trackingInfo = api.trackingInfo.orEmpty().map { TrackingInfo(it.action, it.number, it.url) },
        isPreReserved = api.preReserved == true,
        preReservationDetails = api.preReservedDetails?.let { PreReservationDetails(it.url, it.previewImageUrl) },
        isSelfPurchase = api.isSelfPurchase == true,
        reservationDateString = api.reservationDatetime.orEmpty(),
        _isPurchased = api.isPurchased == true,
    )
}
