package st.babyli.babylist.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

/**
 * Image URLs in thumbnail and large sizes.
 */
@Stable
@Parcelize
data class ImageUrls(val thumb: String?, val large: String?) : Parcelable {
  /**
   * Uses one URL for both sizes; a null URL leaves both null.
   */
  constructor(imageUrl: String?) : this(imageUrl, imageUrl)
}
