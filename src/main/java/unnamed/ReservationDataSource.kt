package unnamed

import st.babyli.babylist.api.model.ApiCashFundPaymentMethod
import st.babyli.babylist.api.request.UpdateReservationDetails
import st.babyli.babylist.api.request.UpdateReservationRequest
import st.babyli.babylist.model.registry.CashFundPaymentMethod
import st.babyli.babylist.model.registry.Reservation

/**
 * The reservations of the signed-in user's registry: marking an item as purchased, by the user or
 * by someone they name, or reserving it for a gift giver, recording a gift to a cash fund, marking
 * a reservation purchased and cancelling one, through the reservations API.
 */
class ReservationDataSource(
    val reservationApi: ReservationApi,
    private val userSession: UserV3Repository,
    val registryRepository: ActiveRegistryRepository,
) {
    /**
     * A null [name] is the user's own purchase. A gift ([isGift]) is reserved for the named giver
     * rather than purchased.
     */
    suspend fun markAsPurchased(regItemId: Int, quantity: Int, name: String?, isGift: Boolean = false): Result<Reservation> {
        val request = UpdateReservationRequest(
            regItemId = regItemId,
            quantity = quantity,
            name = name.orEmpty(),
            isPurchased = !isGift,
            creatorUserId = userSession.getUser()?.id ?: 0,
            isSelfPurchase = name == null,
            preReserved = isGift,
        )
        return reservationApi.createReservation(request).mapCatching { response ->
            ReservationMapper.toModel(requireNotNull(response.reservation) { "Creating reservation, response reservation was null" })
        }
    }

    /** A gift of [spendAmount] to the cash fund [regItemId] from [itemName], paid by [paymentMethod]. */
    suspend fun markCashFundAsPurchased(
        regItemId: Int,
        spendAmount: Double,
        itemName: String,
        paymentMethod: CashFundPaymentMethod?,
    ): Result<Reservation> {
        val request = UpdateReservationRequest(
            regItemId = regItemId,
            quantity = 1,
            cashAmount = spendAmount,
            name = itemName,
            isPurchased = true,
            creatorUserId = userSession.getUser()?.id ?: 0,
            isSelfPurchase = false,
            paymentMethod = paymentMethod?.let { ApiCashFundPaymentMethod.valueOf(it.name) },
        )
        return reservationApi.createReservation(request).mapCatching { response ->
            ReservationMapper.toModel(requireNotNull(response.reservation) { "Creating reservation, response reservation was null" })
        }
    }

    /**
     * Deletes the reservation. When it counted among the registry's purchased gifts (purchased, not
     * a group-gift contribution, some quantity), the registry is read again for its new count.
     */
    suspend fun cancelReservation(
        reservationId: Int,
        isGroupGiftContribution: Boolean,
        isPurchased: Boolean,
        quantity: Int,
    ): Result<Unit> {
        val result = reservationApi.deleteReservation(reservationId)
        if (result.isSuccess && isPurchased && !isGroupGiftContribution && quantity > 0) registryRepository.refreshRegistry()
        return result
    }

    /** Marks the reservation of the user's current registry as purchased, with [quantity]. */
    suspend fun purchaseReservation(reservationId: Int, quantity: Int): Result<Reservation> {
        val registry = registryRepository.getRegistry2()
            ?: return Result.failure(IllegalStateException("Purchasing reservation, no registry loaded"))
        return reservationApi.updateReservation(registry.id, reservationId, UpdateReservationDetails(quantity = quantity, isPurchased = true))
            .mapCatching { response ->
                ReservationMapper.toModel(requireNotNull(response.reservation) { "Updating reservation, response reservation was null" })
            }
    }
}
