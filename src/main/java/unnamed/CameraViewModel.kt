package unnamed

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.lifecycle.ViewModel

/**
 * The camera screen's state that outlives a configuration change: the photo taken (the preview
 * shows it), the lens in use, and the device's rotation as a Surface rotation (0 to 3).
 */
class CameraViewModel : ViewModel() {
    var photoUri: Uri? = null
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var orientation: Int = 0
}
