package st.babyli.babylist.feature.addphoto

class EmptySelectionSubmitter(
  private val presenter: AddPhotoPresenter,
) {
  /**
   * Reports Dismiss, so the caller gets a result with no photo.
   */
  suspend fun submit() {
    presenter.events.send(
      AddPhotoScreen.Effect.SendResult(AddPhotoScreen.SaveResult.Dismiss)
    )
  }
}
