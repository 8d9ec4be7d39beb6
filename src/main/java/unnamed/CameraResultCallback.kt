package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * The registry editor's photo capture result: a captured photo's Uri is applied to the form; a
 * cancelled capture (null) leaves the photo as it was.
 */
class CameraResultCallback(private val fragment: RegistryEditFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result != null) {
            fragment.applyPickedImage(result)
        }
    }
}
