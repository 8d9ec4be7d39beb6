/*
 * Holds a product's image links and implements Parcelable by hand, so an instance can travel
 * inside an Android Parcel.
 */
package st.babyli.babylist.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiUniversalProductImage(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
      dest: Parcel,
      flags: Int,
  ) {
    // The write order must match the read order in createFromParcel: url first, then thumbnailUrl.
    // Reordering only one side swaps the two strings.
    with(dest) {
      writeString(url)
      writeString(thumbnailUrl)
    }
  }

  class Creator : Parcelable.Creator<ApiUniversalProductImage> {
    override fun createFromParcel(parcel: Parcel) =
        ApiUniversalProductImage(
            url = parcel.readString(),
            thumbnailUrl = parcel.readString(),
        )

    override fun newArray(size: Int) = arrayOfNulls<ApiUniversalProductImage>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ApiUniversalProductImage> = Creator()
  }
}
