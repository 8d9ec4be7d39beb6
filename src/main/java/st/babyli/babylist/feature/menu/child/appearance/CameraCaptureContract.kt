/*
 * Starts CameraActivity and turns its result into a Uri parsed from the saved-photo extra, or null
 * when the capture was cancelled or returned no intent.
 */
package st.babyli.babylist.feature.menu.child.appearance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import st.babyli.babylist.ui.activity.CameraActivity

class CameraCaptureContract: ActivityResultContract<Int, Any?>() {
    /**
     * The Int input is ignored; every launch builds the same intent.
     */
    override fun createIntent(context: Context, input: Int): Intent {
        return CameraActivity.createIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return Uri.parse(intent.getStringExtra("st.babyli.camera.saved_photo"))
        }
        return null
    }
}
