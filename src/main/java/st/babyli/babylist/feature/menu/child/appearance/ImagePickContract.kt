/*
 * Starts a system content picker for one image and returns the chosen item's Uri, or null when the
 * pick was cancelled or returned no intent.
 */
package st.babyli.babylist.feature.menu.child.appearance

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ImagePickContract: ActivityResultContract<Int, Any?>() {
    override fun createIntent(context: Context, input: Int): Intent {
        return Intent().apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            putExtra(Intent.CATEGORY_OPENABLE, true)
            action = Intent.ACTION_GET_CONTENT
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // intent.data holds the picked item's Uri and can itself be null.
            return intent.data
        }
        return null
    }
}
