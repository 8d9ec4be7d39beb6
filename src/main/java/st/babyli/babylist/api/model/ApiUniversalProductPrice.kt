/*
 * Holds a product's price figures, each defaulting to 0.0, and writes them to and reads them from
 * a Parcel by hand.
 */
package st.babyli.babylist.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiUniversalProductPrice(
    @SerializedName("msrp")
    val msrp: Double = 0.0,
    @SerializedName("current")
    val current: Double = 0.0,
    @SerializedName("min")
    val min: Double = 0.0,
    @SerializedName("max")
    val max: Double = 0.0,
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
      dest: Parcel,
      flags: Int,
  ) {
    // The values are written as four doubles in the order msrp, current, min, max. The Creator
    // reads them back by position alone, so both lists must stay in step. For example, writing max
    // before min would make a max of 30.0 come back as min.
    with(dest) {
      writeDouble(msrp)
      writeDouble(current)
      writeDouble(min)
      writeDouble(max)
    }
  }

  class Creator : Parcelable.Creator<ApiUniversalProductPrice> {
    override fun createFromParcel(parcel: Parcel) =
        ApiUniversalProductPrice(
            msrp = parcel.readDouble(),
            current = parcel.readDouble(),
            min = parcel.readDouble(),
            max = parcel.readDouble(),
        )

    /**
     * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
     * when a Parcel holds an array of these objects.
     */
    override fun newArray(size: Int) = arrayOfNulls<ApiUniversalProductPrice>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ApiUniversalProductPrice> = Creator()
  }
}
