/*
 * Handles a click that starts taking a photo into a given URI: with camera permission granted it
 * launches the take-picture launcher, otherwise it requests that permission, and either way it
 * closes the dialog.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

internal class CameraClickListener(
    private val activityHost: ActivityHost,
    private val photoUri: Uri,
    private val dialog: cs1
) : View.OnClickListener {

    override fun onClick(v: View) {

        // Store the photo URI on the activity
        activityHost.activity.a_5 = photoUri

        val activityContextHolder = activityHost.activity.v

        val cameraPermission = ContextCompat.checkSelfPermission(
            activityContextHolder.context,
            Manifest.permission.CAMERA
        )

        // Without the permission no picture is launched on this click, though the URI has already
        // been stored above.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            // Take the photo through the activity result launcher
            with(activityHost.activity) {
                x.pendingPhotoUri = photoUri

                x.takePicture.launch(photoUri)
            }
        } else {
            // Request the camera permission
            ActivityCompat.requestPermissions(
                activityHost.activity.v.context,
                arrayOf(Manifest.permission.CAMERA),
                1001
            )
        }

        // Runs after both branches, so the dialog closes in every case.
        dialog.dismiss()
    }
}
