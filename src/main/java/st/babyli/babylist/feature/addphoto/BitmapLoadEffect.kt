/*
 * Decodes the screen's image file, keeps a cropper for it in the shared photo state and publishes
 * it to Compose state; a failed decode publishes nothing.
 */
package st.babyli.babylist.feature.addphoto

import androidx.compose.runtime.MutableState
import unnamed.ImageCrop
import unnamed.ImageCropHolder
import unnamed.ImageUploader

class BitmapLoadEffect(
  private val presenter: CropPhotoPresenter,
  private val image: MutableState<ImageCropHolder.Image2?>,
) {
  fun load() {
    val bitmap = ImageUploader.loadOrientedBitmap(presenter.screen.imageFileUri, false, false)
    if (bitmap != null) {
      val imageCrop = ImageCrop().apply { this.bitmap = bitmap }
      presenter.photoState.imageCrop = imageCrop
      // Width over height: a 4000x3000 bitmap gives about 1.33.
      image.value = ImageCropHolder.Image2(
        imageCrop,
        bitmap.width.toFloat() / bitmap.height
      )
    }
  }
}
