package unnamed

import android.view.View
import st.babyli.babylist.ui.activity.CameraActivity

class CameraModeToggleListener(@JvmField val owner: CameraFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    val cameraActivity: CameraActivity = owner.cameraActivity
    // Any selector other than BACK switches to BACK; BACK switches to FRONT.
    cameraActivity.getViewModel().cameraSelector = cameraActivity.getViewModel().cameraSelector.let { selector ->
      if (selector == LensSelector.BACK) LensSelector.FRONT
      else LensSelector.BACK
    }

    // Reload camera fragment
    cameraActivity.showFragment(CameraFragment(), true)
  }
}
