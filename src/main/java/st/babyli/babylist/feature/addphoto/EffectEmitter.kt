/*
 * Acts on each add-photo effect through the overlay navigator. A camera-permission denial shows a
 * long toast and then finishes with Dismiss, while SendResult finishes with its own SaveResult.
 */
package st.babyli.babylist.feature.addphoto

import android.content.Context
import android.widget.Toast
import st.babyli.babylist.R
import st.babyli.babylist.feature.addphoto.AddPhotoScreen.Effect
import st.babyli.babylist.feature.addphoto.AddPhotoScreen.SaveResult
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter
import kotlinx.coroutines.flow.FlowCollector

class EffectEmitter<T>(
  private val context: Context,
  private val callback: ConsumerAdapter<SaveResult>
) : FlowCollector<T> {
  override suspend fun emit(effect: T) {
    // Each emitted value must be an Effect, because the cast throws ClassCastException otherwise.
    when (val current = effect as Effect) {
      Effect.CameraPermissionDenied -> {
        Toast.makeText(
          context,
          R.string.toast_camera_permission_denied,
          Toast.LENGTH_LONG
        ).show()

        callback.finish(SaveResult.Dismiss)
      }
      is Effect.SendResult -> callback.finish(current.result)
    }
  }
}
