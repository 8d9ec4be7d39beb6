package unnamed

import android.os.Trace
import android.view.View

/**
 * Runs once per call: builds the preview and photo-capture use cases, then rebinds them to the
 * fragment's lifecycle.
 */
class CameraPreviewBinder(
    val providerSupplier: ProviderFuture,
    val viewBinding: CameraBinding,
    val holder: CameraFragment
): Runnable {
    override fun run() {
        val cameraProvider = providerSupplier.get() as CameraProvider
        val previewBuilder = PreviewUseCase.Builder()
        val previewConfig = PreviewOptions(ConfigBundle.from(previewBuilder.config))
        OutputConfigs.validate(previewConfig)
        val previewUseCase = PreviewUseCase(previewConfig)
            .apply {
                surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR
                setSurfaceProvider(viewBinding.previewView.surfaceProvider)
                viewBinding.previewView.setOnTouchListener(TapToFocusListener(viewBinding, holder))
            }

        holder.apply {
            val selector = cameraActivity.viewModel.cameraSelector
            val imageCaptureBuilder = PhotoCapture.Builder()
            imageCaptureBuilder.config.insertOption(OutputConfigs.TARGET_ROTATION, cameraActivity.viewModel.rotation)
            imageCapture = imageCaptureBuilder.build()
            viewBinding.captureButton.isEnabled = true
            val cameraSwitch = viewBinding.cameraSwitch
            val otherLens = LensSelector.OTHER_LENS
            // The switch is only shown when a camera matching the other lens exists
            Trace.beginSection(TraceNames.tag("CX:hasCamera"))
            // filter throws IllegalArgumentException when no camera matches the other lens. That
            // is read as "no second camera" rather than as a failure.
            val hasCamera = try {
                otherLens.filter(cameraProvider.runtime.cameraRepository.cameras())
                true
            } catch (e: IllegalArgumentException) {
                false
            } finally {
                Trace.endSection()
            }
            cameraSwitch.visibility = if (hasCamera) View.VISIBLE else View.GONE
            try {
                // Each endSection sits in a finally block, so sections stay paired even when a
                // check throws.
                Trace.beginSection(TraceNames.tag("CX:unbindAll"))
                try {
                    MainThread.check()
                    CameraProvider.setOperatingMode(cameraProvider, 0)
                    // Everything bound earlier is released before the new pair is bound.
                    cameraProvider.lifecycleCameras.unbindAll()
                } finally {
                    Trace.endSection()
                }
                camera = cameraProvider.bindToLifecycle(this, selector, previewUseCase, imageCapture)
            } catch (e: Exception) {
                ErrorLogger.e(e)
            }
        }
    }
}
