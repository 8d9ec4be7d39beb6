/*
 * Sends the cancel request for the shown reservation, then finishes the overlay with Cancelled on
 * success or shows the error on failure.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

internal suspend fun CancelReservationOverlayPresenter.cancelReservation() {
  val reservation = screen.reservation
  cancelUseCase.cancelReservation(
      reservation.id, reservation.isGroupGiftContribution, reservation.isPurchased(screen.regItem.itemType), quantity=reservation.quantity)
      .onSuccess { navigator.finish(CancelReservationOverlay.Result.Cancelled) }
      .onFailure { e -> errorReporter.showThrowable(e) }
  // Runs after either outcome, so the loading flag that the event sink raised drops again.
  inProgress.value = false
}
