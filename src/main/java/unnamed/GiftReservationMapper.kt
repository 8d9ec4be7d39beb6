/*
 * Turns one reservation from the gift tracker's endpoint into the app's gift reservation.
 * toGiftReservation is the only public entry: it hands each shipment to toShipment along with the
 * reservation's bundled flag, the payment key to toPaymentMethod, and every timestamp to toDate.
 * The object keeps no state between calls, so each result depends only on the API model passed in.
 */
package unnamed

import st.babyli.babylist.api.model.ApiCashFundPaymentMethod
import st.babyli.babylist.api.model.ApiGiftReservation
import st.babyli.babylist.api.model.ApiShipment
import st.babyli.babylist.model.Address
import st.babyli.babylist.model.registry.CashFundPaymentMethod
import st.babyli.babylist.model.registry.gifttracker.GiftReservation
import st.babyli.babylist.model.registry.gifttracker.GiftShipment

/**
 * One gift of the gift tracker as the reservations endpoint gives it. Missing ids, names and flags
 * become 0, "" and false; dates are read in the device's zone and stay null when absent.
 */
object GiftReservationMapper {

    /**
     * Only some fields get defaults: regItemPrice falls back to 0.0 and the purchased count to
     * zero, while productId, storeName, orderNumber, regItemId, the item type and the payment
     * method stay null when absent. A null shipments list maps to an empty list; for example,
     * isPurchased null gives _isPurchased false.
     */
    fun toGiftReservation(api: ApiGiftReservation): GiftReservation = GiftReservation(
        id = api.id.orZero(),
        productId = api.productId,
        title = api.displayTitle.orEmpty(),
        quantity = api.quantity.orZero(),
        giftGiverId = api.giftGiverId.orEmpty(),
        giftGiverName = api.giftGiverName.orEmpty(),
        giftGiverEmail = api.giftGiverEmail.orEmpty(),
        imageUrl = api.regItem?.imageUrl.orEmpty(),
        isGroupGiftContribution = api.isGroupGiftContribution == true,
        isSelfPurchase = api.isSelfPurchase == true,
        isSurprise = api.isSurprise == true,
        storeName = api.storeName,
        orderNumber = api.orderNumber,
        regItemType = api.regItem?.itemType,
        cashFundPaymentMethod = api.paymentMethodKey?.let { toPaymentMethod(it) },
        shipments = api.shipments.orEmpty().map { toShipment(it, api.isBundled == true) },
        regItemId = api.regItem?.id,
        regItemPrice = api.regItem?.price ?: 0.0,
        totalPurchasedQuantity = api.regItem?.quantityPurchased.orZero(),
        productDetailUrl = api.productDetailUrl,
        _isPurchased = api.isPurchased == true,
        _createdDate = toDate(api.createdAt),
        _purchasedDate = toDate(api.purchasedAt),
    )

    /**
     * The reservation's bundled flag is used only when the shipment has no bundleStatus or no
     * isBundled value. For example, a bundled reservation with a null bundleStatus gives true,
     * while a shipment whose isBundled is false stays false.
     */
    private fun toShipment(shipment: ApiShipment, reservationBundled: Boolean): GiftShipment {
        val status = shipment.shipmentStatus
        // Only the first tracking entry is used; a null or empty list leaves both the tracking
        // number and the URL null.
        val tracking = shipment.trackingInfos?.firstOrNull()
        return GiftShipment(
            id = shipment.id,
            address = shipment.address?.let {
                // A present address turns each missing field into an empty string; an absent
                // address stays null.
                Address(
                    address1 = it.address1.orEmpty(), address2 = it.address2.orEmpty(), city = it.city.orEmpty(),
                    country = it.country.orEmpty(), name = it.name.orEmpty(), phone = it.phone.orEmpty(),
                    state = it.state.orEmpty(), zip = it.zip.orEmpty(),
                )
            },
            shippedToRegistrant = shipment.shippedToRegistrant == true,
            state = status?.currentState?.let { ShipmentStateMapper.toShipmentState(it) },
            // A delivered shipment is dated by its delivery, any other by its estimated shipping.
            relevantDate = toDate(status?.deliveredAt ?: status?.estimatedShippingDate),
            isBundled = shipment.bundleStatus?.isBundled ?: reservationBundled,
            trackingNumber = tracking?.number,
            trackingUrl = tracking?.url,
        )
    }

    /**
     * The when has no else branch, so it compiles only while these four cases cover every value of
     * the API type.
     */
    private fun toPaymentMethod(method: ApiCashFundPaymentMethod): CashFundPaymentMethod = when (method) {
        ApiCashFundPaymentMethod.Venmo -> CashFundPaymentMethod.Venmo
        ApiCashFundPaymentMethod.PayPal -> CashFundPaymentMethod.PayPal
        ApiCashFundPaymentMethod.Cash -> CashFundPaymentMethod.Cash
        ApiCashFundPaymentMethod.Other -> CashFundPaymentMethod.Other
    }

    /**
     * A null timestamp gives null without any parsing; otherwise the string is read as an instant
     * and moved into the device's time zone.
     */
    private fun toDate(value: String?): SimpleDate? =
        value?.let { SerializableInstant.parseInstant(it) }?.toSystemZoneDateTime()
}
