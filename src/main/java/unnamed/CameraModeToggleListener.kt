/*
 * On each click, toggles the camera stored in the activity's shared view model: the default back
 * camera becomes the front one, and any other selector becomes the back one, so a fresh fragment
 * can pick up the change.
 */
package unnamed

import android.view.View
import androidx.camera.core.CameraSelector
import st.babyli.babylist.ui.activity.CameraActivity

class CameraModeToggleListener(@JvmField val owner: CameraFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    val cameraActivity: CameraActivity = owner.cameraActivity
    cameraActivity.viewModel.cameraSelector = cameraActivity.viewModel.cameraSelector.let { selector ->
      if (selector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA
      else CameraSelector.DEFAULT_BACK_CAMERA
    }

    // Reload camera fragment
    cameraActivity.showFragment(CameraFragment(), true)
  }
}
