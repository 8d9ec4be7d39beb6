package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

internal suspend fun PurchaseReservationOverlayPresenter.purchaseReservation() {
  val reservation = screen.reservation

  // Quantity comes from the screen, not the reservation, unlike the cancel path.
  purchaseUseCase.purchaseReservation(reservation.id, quantity=screen.quantity)
      .onSuccess { navigator.navigate(PurchaseReservationDialogContent.Action.Purchased) }
      .onFailure { e -> errorReporter.showThrowable(e) }
  inProgress.value = false
}
