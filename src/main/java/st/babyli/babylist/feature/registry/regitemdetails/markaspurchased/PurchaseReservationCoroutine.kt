/*
 * Sends the purchase request for the reservation's id and quantity, then finishes the overlay with
 * Purchased on success or shows the error on failure.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

internal suspend fun PurchaseReservationOverlayPresenter.purchaseReservation() {
  val reservation = screen.reservation

  purchaseUseCase.purchaseReservation(reservation.id, quantity=reservation.quantity)
      .onSuccess { navigator.finish(PurchaseReservationDialogContent.Action.Purchased) }
      .onFailure { e -> errorReporter.showThrowable(e) }
  // Reset after either outcome.
  inProgress.value = false
}
