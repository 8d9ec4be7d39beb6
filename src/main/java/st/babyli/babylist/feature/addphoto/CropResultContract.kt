/*
 * Activity result contract that launches a deeplink destination and reads the crop result
 * Parcelable back from the returned intent's extras.
 */
package st.babyli.babylist.feature.addphoto

import android.content.Context
import android.content.Intent
import android.os.Build
import unnamed.DeeplinkNavigator
import androidx.activity.result.contract.ActivityResultContract as IntentResultContract

class CropResultContract : IntentResultContract<Any, CropPhotoScreen.CropPhotoResult?>() {
  override fun createIntent(context: Context, input: Any): Intent {
    // input must be a NavigationDestination; anything else throws ClassCastException.
    val navigationDestination = input as DeeplinkNavigator.NavigationDestination
    return navigationDestination.createIntent(context)
  }

  override fun parseResult(resultCode: Int, intent: Intent?): CropPhotoScreen.CropPhotoResult? {
    // A missing intent, missing extras or no value under the key all give null; the result code is
    // not checked.
    if (intent == null) return null
    return intent.extras?.run {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(
          "arg_crop_photo_result",
          CropPhotoScreen.CropPhotoResult::class.java
        )
      } else {
        getParcelable("arg_crop_photo_result")
      }
    }
  }
}
