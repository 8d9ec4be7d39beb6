/*
 * A Runnable that binds the CameraX preview and image capture use cases to a camera fragment's
 * lifecycle. It blocks on the provider future and attaches the preview to the binding's preview
 * view with a tap-to-focus listener. It then builds an ImageCapture with the view model's
 * orientation, enables the capture button, and shows the lens switch only if the other lens
 * exists. Earlier bindings are removed before the selected camera is bound, and binding failures
 * are logged rather than thrown.
 */
package unnamed

import android.view.View
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import timber.log.Timber

class CameraPreviewBinder(
    val providerSupplier: ListenableFuture<ProcessCameraProvider>,
    val viewBinding: CameraBinding,
    val holder: CameraFragment
): Runnable {
    override fun run() {
        // get() blocks the calling thread until the future completes, and throws if the future
        // failed.
        val cameraProvider = providerSupplier.get()
        val previewUseCase = Preview.Builder().build()
            .apply {
                setSurfaceProvider(viewBinding.previewView.surfaceProvider)
                viewBinding.previewView.setOnTouchListener(TapToFocusListener(viewBinding, holder))
            }

        holder.apply {
            val selector = cameraActivity.viewModel.cameraSelector
            val imageCaptureBuilder = ImageCapture.Builder()
            imageCaptureBuilder.setTargetRotation(cameraActivity.viewModel.orientation)
            // imageCapture is stored on the fragment before binding, so it is set even when
            // binding later fails.
            imageCapture = imageCaptureBuilder.build()
            viewBinding.captureButton.isEnabled = true
            val cameraSwitch = viewBinding.cameraSwitch
            val otherLens = if (selector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            // The switch is only shown when a camera matching the other lens exists. A camera
            // whose information can't be read counts as "no second camera" rather than a failure.
            val hasCamera = try {
                cameraProvider.hasCamera(otherLens)
            } catch (e: CameraInfoUnavailableException) {
                false
            }
            cameraSwitch.visibility = if (hasCamera) View.VISIBLE else View.GONE
            try {
                // Clearing all bindings first makes repeated runs replace the use cases instead of
                // adding to them.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(this, selector, previewUseCase, imageCapture)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
