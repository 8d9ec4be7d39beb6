/*
 * Handles a tap on the capture button: it disables the button, builds a time-stamped JPEG file
 * with mirroring metadata, and asks the CameraX ImageCapture use case to write the photo there.
 * State is read from and written back to the CameraFragment. Both its binding and its imageCapture
 * must be non-null, or the tap only disables the button. The result arrives on the main executor
 * in a CameraCaptureCallback, which is given the target file.
 */
package unnamed

import android.view.View

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraCaptureClickListener(
    val binding: CameraBinding,
    val state: CameraFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Disabled before any check, so this method never turns it back on, even when binding or
        // imageCapture is null.
        binding.captureButton.isEnabled = false

        state.binding?.let { fragment ->
            // Get a stable reference of the modifiable image capture use case
            state.imageCapture?.let { imageCapture ->
                state.cameraActivity.postOnUiThread(false)
                state.cameraStarted = true

                // Create time-stamped output file to hold the image
                val photoFile = File(
                    state.outputDirectory,
                    SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                        .format(System.currentTimeMillis()) + ".jpg"
                )
                val metadata = ImageCapture.Metadata().apply {
                    // Only the default front camera sets the reversed flag; with any other
                    // selector the saved image is not mirrored.
                    isReversedHorizontal = state.cameraActivity.viewModel.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
                }
                // Create output options object which contains file + metadata
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                    .setMetadata(metadata)
                    .build()

                // waitForAnimations runs on the IO dispatcher in the fragment's lifecycle scope
                // and is not awaited, so takePicture below starts without waiting for it.
                state.binding?.let { current ->
                    state.lifecycleScope.launch(Dispatchers.IO) {
                        state.waitForAnimations(current)
                    }
                }
                imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(state.cameraActivity), CameraCaptureCallback(state, fragment, photoFile))
            }
        }
    }
}
