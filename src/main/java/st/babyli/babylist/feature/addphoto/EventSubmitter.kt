/*
 * Emits the camera-permission-denied effect on the add-photo presenter's events.
 */
package st.babyli.babylist.feature.addphoto

class EventSubmitter(
  private val presenter: AddPhotoPresenter,
) {
  suspend fun submit() {
    presenter.events.emit(AddPhotoScreen.Effect.CameraPermissionDenied)
  }
}
