/*
 * Returns a new crop UI for each CropPhotoScreen and null for any other screen, leaving those to
 * other factories.
 */
package st.babyli.babylist.feature.addphoto

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class CropPhotoUiFactory : Ui.Factory {
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
    return when (screen) {
      is CropPhotoScreen -> {
        CropPhotoUiContent()
      }

      else -> null
    }
  }
}
