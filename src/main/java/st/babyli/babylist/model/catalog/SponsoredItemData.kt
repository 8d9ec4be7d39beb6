/*
 * Carries a sponsored product's id, its position in the full list and its KoddiTracking data
 * through a Parcel. The tracking fields come after the two ints and are read back from the same
 * parcel, so both sides must keep that order.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable
import unnamed.KoddiTracking

data class SponsoredItemData(
        val productId: Int,
        val positionInFullList: Int,
        val koddiTracking: KoddiTracking) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredItemData> = object : Parcelable.Creator<SponsoredItemData> {
            override fun createFromParcel(source: Parcel) = SponsoredItemData(
                    source.readInt(),
                    source.readInt(),
                    KoddiTracking.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<SponsoredItemData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(productId)
            writeInt(positionInFullList)
            // Writes the tracking fields inline with no class header or null marker, which matches
            // the direct KoddiTracking.CREATOR read in createFromParcel.
            koddiTracking.writeToParcel(dest, flags)
        }
    }

}
