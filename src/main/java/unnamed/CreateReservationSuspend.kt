/*
 * Builds a suspend block that sends an update-reservation request, converts the returned
 * reservation, announces it to reservationUpdates, and appends it to the current list while
 * keeping the current page's more-pages flag. A failed request or a null reservation ends as a
 * logged, failed Result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.request.UpdateReservationRequest
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.Reservation
import timber.log.Timber

internal fun createReservationSuspend(
  viewModel: ReservationDataSource,
  request: UpdateReservationRequest,
): suspend CoroutineScope.() -> Result<Reservation> = {
  viewModel.reservationApi.updateReservation(request).mapCatching { response ->
    val reservation = response.reservation?.translateToLocation()
    // Throwing inside mapCatching turns a missing reservation into a failed Result rather than an
    // escaping exception.
    requireNotNull(reservation) { "Creating reservation, response reservation was null" }
    viewModel.reservationUpdates.onReservationUpdated(reservation)
    val reservations = viewModel.currentReservations() ?: emptyList()
    viewModel.setReservations(reservations + reservation, viewModel.currentPage().hasMorePages)
    reservation
  }.onFailure { Timber.e(it) }
}
