/*
 * Handles the outcome of a CameraX capture into a given file. On both success and error it calls
 * showAlertOnUiThread, re-enables the capture button and clears the fragment's cameraStarted flag,
 * so another capture can start. On success it stores the file URI in the activity's view model and
 * shows a preview fragment that gets the same URI as a string argument. On error it logs the cause
 * and shows a short toast.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import st.babyli.babylist.R
import timber.log.Timber

class CameraCaptureCallback(
    private val host: CameraFragment,
    private val binding: CameraBinding,
    private val photoFile: File,
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(
        imageCaptureOutput: ImageCapture.OutputFileResults,
    ) {
        host.cameraActivity.showAlertOnUiThread()
        binding.captureButton.isEnabled = true
        host.cameraStarted = false

        val savedUri = Uri.fromFile(photoFile)
        Timber.i("Photo capture succeeded: $savedUri")

        // create and set the new fragment with image uri that will be displayed
        val frag = CameraPreviewFragment()
        val args = Bundle().apply {
            putString("photoUri", savedUri.toString())
        }
        frag.arguments = args
        // The view model and the fragment argument hold the same URI, one as a Uri and one as a
        // string.
        host.cameraActivity.viewModel.photoUri = savedUri

        host.cameraActivity.showFragment(frag, cancel = false)
    }

    override fun onError(cause: ImageCaptureException) {
        host.cameraActivity.showAlertOnUiThread()
        binding.captureButton.isEnabled = true
        host.cameraStarted = false

        Timber.e(cause)
        Toast.makeText(
            host.cameraActivity,
            R.string.cannot_take_the_photo,
            Toast.LENGTH_SHORT,
        ).show()
    }
}
