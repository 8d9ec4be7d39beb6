/*
 * Emits a SaveDismissed result effect on the add-photo presenter's events.
 */
package st.babyli.babylist.feature.addphoto

class DefaultEventSubmitter(
  private val presenter: AddPhotoPresenter,
) {
  suspend fun submit() {
    presenter.events.emit(
      AddPhotoScreen.Effect.SendResult(AddPhotoScreen.SaveResult.SaveDismissed)
    )
  }
}
