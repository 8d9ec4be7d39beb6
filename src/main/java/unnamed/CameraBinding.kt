/*
 * Binds the fragment_camera layout's root and four of its child views to typed fields. inflate
 * builds the layout and passes it to bind, which looks up each view by id and fails, naming the
 * missing id's resource, if any of them is absent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import st.babyli.babylist.R

/** The camera screen's views (layout fragment_camera): the preview, the shutter, the lens switch and the focus indicator. */
class CameraBinding(
    private val rootView: FrameLayout,
    val previewView: PreviewView,
    val captureButton: ImageButton,
    val cameraSwitch: ImageButton,
    val indicator: View,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CameraBinding {
            // Inflating with attachToParent false always returns the layout's own root, which bind
            // needs; passing true would return the parent instead, so adding to the parent is done
            // by hand.
            val root = inflater.inflate(R.layout.fragment_camera, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): CameraBinding {
            // id is updated before each lookup, so when a view is missing it still holds that
            // view's id and the failure names the first missing view.
            var id = R.id.preview_view
            val previewView = ViewBindings.findChildViewById<PreviewView>(root, id)
            if (previewView != null) {
                id = R.id.capture_button
                val captureButton = ViewBindings.findChildViewById<ImageButton>(root, id)
                if (captureButton != null) {
                    id = R.id.camera_switch
                    val cameraSwitch = ViewBindings.findChildViewById<ImageButton>(root, id)
                    if (cameraSwitch != null) {
                        id = R.id.focus_indicator
                        val indicator = ViewBindings.findChildViewById<View>(root, id)
                        if (indicator != null) {
                            // The root is cast to FrameLayout, so the layout's root must be one.
                            return CameraBinding(root as FrameLayout, previewView, captureButton, cameraSwitch, indicator)
                        }
                    }
                }
            }
            Assertions.fail("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
    }
}
