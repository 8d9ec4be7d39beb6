/*
 * Feeds each effect from the add-photo state into an EffectEmitter, which turns it into a toast or
 * a navigator result.
 */
package st.babyli.babylist.feature.addphoto

import android.content.Context
import st.babyli.babylist.feature.addphoto.AddPhotoScreen.AddPhotoState
import st.babyli.babylist.feature.addphoto.AddPhotoScreen.SaveResult
import com.slack.circuit.overlay.OverlayNavigator as ConsumerAdapter

class AddPhotoEffectCollector(
  private val screenState: AddPhotoState,
  private val context: Context,
  private val callback: ConsumerAdapter<SaveResult>
) {
  suspend fun collect() {
    // Suspends until the flow ends or the calling coroutine is cancelled.
    screenState.effectFlow.collect(
      EffectEmitter(
        context,
        callback
      )
    )
  }
}
