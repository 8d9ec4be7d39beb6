/*
 * Sends a reservation update, then syncs local state. The cached list swaps in the returned
 * reservation, and the registry's purchased-gift count grows by its quantity. Failures after the
 * request are logged and returned as a failed Result.
 */
package unnamed

import st.babyli.babylist.api.request.UpdateReservationDetails
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.Reservation
import timber.log.Timber

internal class UpdateReservationAction(
    private val owner: ReservationDataSource,
    private val registryId: Int,
    private val reservationId: Int,
    private val details: UpdateReservationDetails
) {
    suspend fun run(): Result<Reservation> {
        // This call sits outside runCatching, so an exception thrown here reaches the caller
        // instead of becoming a failed Result.
        val response = owner.reservationApi.updateReservation(registryId, reservationId, details)
        return runCatching {
            val reservation =
                response
                    .getOrThrow().reservation
                    ?.let(ReservationMapper::toModel)
                    ?: throw IllegalArgumentException("Updating reservation, response reservation was null")
            // Only the entry with a matching id is replaced, and order is kept. With no cached
            // list, nothing is updated.
            owner.reservations?.map {
                if (it.id == reservationId) reservation else it
            }?.let {
                owner.updateReservations(
                    it,
                    hasMorePages = owner.pagingData.hasMorePages
                )
            }
            owner.registryRepository.getRegistry()?.let {
                owner.registryRepository.updateRegistry(
                    it.copy(giftsPurchasedCount = it.giftsPurchasedCount + reservation.quantity)
                )
            }
            reservation
        }.onFailure { throwable ->
            Timber.d(throwable)
        }
    }
}
