package unnamed

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback

/**
 * The registry editor's first camera permission request's answer (the editor's part of
 * PermissionResultHandler, which stays out merged with a video player's listener): the camera
 * opens when every permission or the camera alone was granted, otherwise a toast says so.
 */
class CameraPermissionCallback(private val fragment: RegistryEditFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(permissions: Map<String, Boolean>) {
        val allGranted: Boolean = permissions.keys.all { key -> permissions[key] == true }
        val cameraGranted: Boolean = permissions["android.permission.CAMERA"] == true
        if (!allGranted && !cameraGranted) {
            Toast.makeText(fragment.requireContext(), R.string.toast_camera_permission_denied, Toast.LENGTH_SHORT).show()
            return
        }
        fragment.launchCamera()
    }
}
