package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

suspend fun MarkAsPurchasedCashFundOverlayPresenter.saveMarkAsPurchased(stateHolder: MarkAsPurchasedCashFundOverlayPresenter.MutableStateHolder) {
  val result = repository.markCashFundAsPurchased(
    regItemId = screen.regItemId,
    spendAmount = stateHolder.amountInput.value.annotatedString.text.toDouble(),
    itemName = stateHolder.selectedItem.value.annotatedString.text,
    paymentMethod = stateHolder.paymentMethod.value,
  )
  // Both run on every result, and each acts only on its own outcome.
  publishSavedReservation(result)
  handleSaveFailure(result, stateHolder)
}
