package st.babyli.babylist.feature.addphoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ImageUploader
import unnamed.ImageCropHolder
import unnamed.ScreenEventHandler13

class CropPhotoPresenter(
  val screen: CropPhotoScreen,
  val navigator: Navigator,
  val bitmapLoader: ImageUploader,
  val photoState: ImageCropHolder,
) : Presenter<CropPhotoScreen.CropPhotoState> {

  @Composable
  override fun present(): CropPhotoScreen.CropPhotoState {
    // Stays null until the bitmap loads, so the UI shows no image meanwhile.
    val image = remember {
      mutableStateOf<ImageCropHolder.Image2?>(null)
    }
    // Keyed on Unit, so the bitmap loads once and not on every recomposition.
    LaunchedEffect(Unit) {
      BitmapLoadEffect(this@CropPhotoPresenter, image).load()
    }
    return CropPhotoScreen.CropPhotoState(
      image.value,
      remember(this) {
        ScreenEventHandler13(this, 0)
      },
    )
  }

  interface Factory {
    fun create(
      navigator: Navigator,
      screen: CropPhotoScreen,
    ): CropPhotoPresenter
  }
}
