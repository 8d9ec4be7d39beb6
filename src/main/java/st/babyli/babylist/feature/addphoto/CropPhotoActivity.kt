/*
 * Hosts the crop screen in its own activity. It reads the image Uri from the launching intent's
 * extras and builds a CropPhotoScreen from it. When the screen pops a crop result, that result is
 * put back into an OK activity result as a parcelable extra.
 */
package st.babyli.babylist.feature.addphoto

import android.content.Intent
import android.net.Uri
import android.os.Build
import unnamed.InjectableScreenActivity
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen

class CropPhotoActivity : InjectableScreenActivity(0) {
  override fun createScreen(): Screen? {
    // getParcelableExtra(String, Class) is only available from API 33
    val imageFileUri: Uri? =
        intent?.let {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelableExtra(CropPhotoScreen.ARG_CROP_PHOTO_FILE_URL, Uri::class.java)
          } else {
            @Suppress("DEPRECATION")
            it.getParcelableExtra(CropPhotoScreen.ARG_CROP_PHOTO_FILE_URL)
          }
        }

    // Without a Uri in the extras, createScreen returns null.
    return imageFileUri?.let { uri ->
      CropPhotoScreen(imageFileUri = uri)
    }
  }

  override fun onNavEvent(result: PopResult) {
    // Pop results of any other type leave the activity result unset.
    if (result is CropPhotoScreen.CropPhotoResult) {
      val returnValue = Intent().apply {
        putExtra(CropPhotoScreen.ARG_CROP_PHOTO_RESULT, result)
      }

      setResult(RESULT_OK, returnValue)
    }
  }
}
