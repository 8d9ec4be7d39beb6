package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import st.babyli.babylist.ui.activity.CameraActivity

/**
 * The camera of CameraActivity: a live preview of the chosen lens, tap to focus, a lens switch and
 * a shutter that saves the photo to a file and opens its preview.
 */
class CameraFragment : Fragment() {

    var binding: CameraBinding? = null

    /** Set once the camera is bound; the shutter does nothing before that. */
    var imageCapture: ImageCapture? = null

    var camera: Camera? = null

    /** True from the shutter press until the capture has succeeded or failed. */
    var cameraStarted: Boolean = false

    /** The activity hosting this fragment; only CameraActivity hosts it. */
    val cameraActivity: CameraActivity
        get() = requireActivity() as CameraActivity

    /** Where captured photos are written: a folder in the app's cache. */
    val outputDirectory: File
        get() = File(requireContext().cacheDir, "camera").apply { mkdirs() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = CameraBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        // The shutter stays disabled until the camera is bound.
        viewBinding.captureButton.isEnabled = false
        viewBinding.captureButton.setOnClickListener(CameraCaptureClickListener(viewBinding, this))
        viewBinding.cameraSwitch.setOnClickListener(CameraModeToggleListener(this))
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener(
            CameraPreviewBinder(providerFuture, viewBinding, this),
            ContextCompat.getMainExecutor(requireContext()),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The shutter's feedback while the photo is taken: the screen flashes white for a moment.
     * Returns once the flash is over.
     */
    suspend fun waitForAnimations(binding: CameraBinding) {
        withContext(Dispatchers.Main) {
            delay(100)
            binding.root.foreground = ColorDrawable(Color.WHITE)
            delay(50)
            binding.root.foreground = null
        }
    }
}
