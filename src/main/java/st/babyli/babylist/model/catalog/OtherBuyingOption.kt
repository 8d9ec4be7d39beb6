/*
 * Describes a product offer at one store and makes it Parcelable by hand. writeToParcel writes the
 * five fields in a fixed order, and the nested Creator reads them back in that same order, so the
 * two must change together.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable

data class OtherBuyingOption(
    val price: Double,
    val store: String,
    val storeDisplayName: String,
    val storeIconName: String,
    val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(price)
        dest.writeString(store)
        dest.writeString(storeDisplayName)
        dest.writeString(storeIconName)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<OtherBuyingOption> {
        /**
         * Each readString result is asserted non-null with !!, so a parcel holding a null string
         * throws instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): OtherBuyingOption {
            return OtherBuyingOption(
                price = parcel.readDouble(),
                store = parcel.readString()!!,
                storeDisplayName = parcel.readString()!!,
                storeIconName = parcel.readString()!!,
                url = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OtherBuyingOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherBuyingOption> = Creator()
    }
}
