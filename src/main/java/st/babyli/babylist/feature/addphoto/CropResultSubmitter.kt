/*
 * Forwards a failed crop to the add-photo presenter as a SavePhotoFailed result carrying its
 * error.
 */
package st.babyli.babylist.feature.addphoto

class CropResultSubmitter(
  private val presenter: AddPhotoPresenter,
  private val cropResult: CropPhotoScreen.CropPhotoResult,
) {
  suspend fun submit() {
    // cropResult must be an Error, or this cast throws.
    val result = cropResult as CropPhotoScreen.CropPhotoResult.Error
    presenter.events.send(
      AddPhotoScreen.Effect.SendResult(
        AddPhotoScreen.SaveResult.SavePhotoFailed(
          result.error
        )
      )
    )
  }
}
