package st.babyli.babylist.feature.addphoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ImageUploader
import unnamed.ImageCropHolder
import android.net.Uri
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CropPhotoPresenter(
  val screen: CropPhotoScreen,
  val navigator: Navigator,
  val bitmapLoader: ImageUploader,
  val photoState: ImageCropHolder,
) : Presenter<CropPhotoScreen.State> {

  @Composable
  override fun present(): CropPhotoScreen.State {
    // Stays null until the bitmap loads, so the UI shows no image meanwhile.
    val image = remember {
      mutableStateOf<ImageCropHolder.Image2?>(null)
    }
    // Keyed on Unit, so the bitmap loads once and not on every recomposition. The decode runs
    // off the main thread.
    LaunchedEffect(Unit) {
      withContext(Dispatchers.IO) { BitmapLoadEffect(this@CropPhotoPresenter, image).load() }
    }
    return CropPhotoScreen.State(
      image.value,
      remember(this) {
        { event: CropPhotoScreen.CropPhotoEvent -> onEvent(event) }
      },
    )
  }

  /** Cancel pops with Cancel; choose crops the framed region, saves it and pops with its file. */
  private fun onEvent(event: CropPhotoScreen.CropPhotoEvent) {
    when (event) {
      CropPhotoScreen.CropPhotoEvent.OnCancel -> navigator.pop(CropPhotoScreen.CropPhotoResult.Cancel)
      CropPhotoScreen.CropPhotoEvent.OnChoose -> {
        // An exception from cropping is logged; it, a missing cropper and a null bitmap all lead
        // to the "Failed to crop image" error.
        val cropped = runCatching { photoState.imageCrop?.getCroppedBitmap() }
          .onFailure { Timber.tag("ImageCropHelper").d(it) }
          .getOrNull()
        if (cropped == null) {
          val error = IllegalStateException("Failed to crop image")
          Timber.d(error)
          navigator.pop(CropPhotoScreen.CropPhotoResult.Error(error))
          return
        }
        bitmapLoader.saveBitmapToCache(cropped)
          .onSuccess { file -> navigator.pop(CropPhotoScreen.CropPhotoResult.Success(Uri.fromFile(file))) }
          .onFailure { error ->
            Timber.d(error)
            navigator.pop(CropPhotoScreen.CropPhotoResult.Error(error))
          }
      }
    }
  }

  interface Factory {
    fun create(
      navigator: Navigator,
      screen: CropPhotoScreen,
    ): CropPhotoPresenter
  }
}
