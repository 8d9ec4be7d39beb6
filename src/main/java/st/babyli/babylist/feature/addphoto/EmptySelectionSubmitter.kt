package st.babyli.babylist.feature.addphoto

class EmptySelectionSubmitter(
  private val presenter: AddPhotoPresenter,
) {
  /**
   * Reports SaveDismissed, so the caller gets a result with no photo.
   */
  suspend fun submit() {
    presenter.events.emit(
      AddPhotoScreen.Effect.SendResult(AddPhotoScreen.SaveResult.SaveDismissed)
    )
  }
}
