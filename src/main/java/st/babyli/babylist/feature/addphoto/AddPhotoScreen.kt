/*
 * Defines the add-photo screen's options and the types it exchanges. The UI state holds a loading
 * flag, an effect flow and an event sink. Events flow in from the UI, one-off effects flow out,
 * and a SaveResult ends the screen.
 */
package st.babyli.babylist.feature.addphoto

import kotlinx.parcelize.Parcelize
import kotlinx.coroutines.flow.Flow
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class AddPhotoScreen(
    val shouldShowRemove: Boolean = false,
    val shouldCropPhoto: Boolean = false,
    val shrinkPhotoToThumbnail: Boolean = true,
    val cloudinaryPathForUpload: String? = null
) : Screen {

  data class AddPhotoState(
      val isLoading: Boolean,
      val effectFlow: Flow<Effect>,
      val eventSink: (Event) -> Unit
  ) : CircuitUiState

  /**
   * EffectEmitter turns CameraPermissionDenied into a toast plus Dismiss, and forwards the
   * SaveResult carried by SendResult unchanged.
   */
  sealed interface Effect {
    data object CameraPermissionDenied : Effect
    data class SendResult(val result: SaveResult) : Effect
  }

  sealed interface Event {
    data object PickPhotoSelected : Event
    data object TakePhotoSelected : Event
    data object RemovePhotoSelected : Event
    data object Dismiss : Event
  }

  /**
   * Every outcome that finishes the screen is one of these four cases.
   */
  sealed interface SaveResult {
    data class PhotoSaved(
        val tempImageUrl: String,
        val imageUrl: String
    ) : SaveResult

    data object RemovePhoto : SaveResult
    data object Dismiss : SaveResult
    data class SavePhotoFailed(val error: Throwable) : SaveResult
  }
}
