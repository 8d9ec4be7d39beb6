package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tap to focus on the camera preview: a tap focuses and meters the bound camera on that point and
 * shows the focus indicator there until the focusing is done.
 */
class TapToFocusListener(
    private val binding: CameraBinding,
    private val fragment: CameraFragment,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("UNCHECKED_CAST")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP -> {
                // Without a bound camera there is nothing to focus.
                val camera = fragment.camera ?: return false
                val point = binding.previewView.meteringPointFactory.createPoint(event.x, event.y)
                val focusFuture = camera.cameraControl.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
                fragment.lifecycleScope.launch(
                    block = CameraPreviewAnimation(binding, event.x, event.y, focusFuture, fragment, null)
                        as suspend CoroutineScope.() -> Unit,
                )
                true
            }
            else -> false
        }
    }
}
