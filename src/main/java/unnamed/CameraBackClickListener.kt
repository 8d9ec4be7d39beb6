/*
 * Clicking clears the view model's pending photo URI, then forwards a back press to the activity's
 * dispatcher.
 */
package unnamed

import android.view.View

/**
 * Handle going back from the camera
 */
class CameraBackClickListener(val owner: CameraPreviewFragment) :
  View.OnClickListener {

  override fun onClick(view: View?) {
    owner.cameraActivity.viewModel.photoUri = null
    owner.cameraActivity.onBackPressedDispatcher.onBackPressed()
  }
}
