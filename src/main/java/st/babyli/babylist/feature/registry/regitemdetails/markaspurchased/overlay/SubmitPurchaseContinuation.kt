package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedProductOverlayPresenter.MutableStateHolder

/**
 * The quantity is read when this runs, not when Submit was tapped. The response goes to
 * publishSavedReservation first, then to handleSaveFailure.
 */
internal suspend fun submitPurchase(
  presenter: MarkAsPurchasedProductOverlayPresenter,
  screenState: MutableStateHolder,
  name: String?,
  isGift: Boolean
) {
  val dataSource = presenter.repository
  val regId = presenter.screen.regItemId
  val quantity = screenState.quantity.intValue
  val markAsPurchasedResp = dataSource.markAsPurchased(regId, quantity, name, isGift)
  presenter.publishSavedReservation(markAsPurchasedResp)
  presenter.handleSaveFailure(markAsPurchasedResp, screenState)
}
