/*
 * Circuit Ui for the crop screen that passes the presenter's state and the host's modifier
 * straight to CropPhotoUi.
 */
package st.babyli.babylist.feature.addphoto

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class CropPhotoUiContent : Ui<CropPhotoScreen.State> {
  @Composable
  override fun Content(state: CropPhotoScreen.State, modifier: Modifier) {
    CropPhotoUi(modifier = modifier, state = state)
  }
}
