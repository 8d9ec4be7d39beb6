/*
 * Builds the intent that opens CropPhotoActivity, passing the photo URI and the slide-from-bottom
 * enter animation as extras.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf

import st.babyli.babylist.feature.addphoto.CropPhotoActivity

data class CropPhoto(val fileUri: Uri) : IntentFactory {
    override val enterAnimation: EnterAnimation = EnterAnimation.SlideBottomTop
    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, CropPhotoActivity::class.java)
        // Both values go in under fixed string keys, so the receiving activity has to read these
        // exact keys.
        intent.putExtras(
            bundleOf(
                "arg_crop_photo_file_url" to fileUri,
                "arg_animation" to enterAnimation,
            )
        )
        return intent
    }
}
