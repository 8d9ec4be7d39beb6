package unnamed

import android.view.View

/** The registry editor's photo button: opens the camera (asking for its permission first). */
class CameraButtonClickListener(private val fragment: RegistryEditFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.launchCamera()
    }
}
