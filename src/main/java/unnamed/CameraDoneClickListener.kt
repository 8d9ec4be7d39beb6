package unnamed

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View

/**
 * Returns the captured photo's URI to the camera activity's caller and finishes the activity.
 */
class CameraDoneClickListener(private val cameraFlow: CameraPreviewFragment) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        val activity = cameraFlow.cameraActivity
        val photoUri = cameraFlow.photoUri
        val intent = Intent()
        // The URI travels as a string under this key; the caller must read the same key and parse
        // it back.
        intent.putExtra("st.babyli.camera.saved_photo", photoUri.toString())
        activity.setResult(RESULT_OK, intent)

        activity.viewModel.photoUri = null

        activity.finish()
    }
}
