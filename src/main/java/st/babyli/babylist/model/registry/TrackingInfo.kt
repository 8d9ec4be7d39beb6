/*
 * Holds an optional tracking action, number and URL and makes them Parcelable so Android can pass
 * them between components. writeToParcel writes the three strings in a fixed order and Creator
 * reads them back in that same order, so both must change together.
 */
package st.babyli.babylist.model.registry

import android.os.Parcel
import android.os.Parcelable

import unnamed.NonBlankStrings

data class TrackingInfo(
    val action: String? = null,
    val number: String? = null,
    val url: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only action and url are checked; number plays no part, so a value with just a number is not
     * valid.
     */
    fun isValid(): Boolean = NonBlankStrings.isNotNullOrBlank(action) && NonBlankStrings.isNotNullOrBlank(url)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(number)
        parcel.writeString(url)
    }

    class Creator : Parcelable.Creator<TrackingInfo> {
        override fun createFromParcel(parcel: Parcel): TrackingInfo {
            return TrackingInfo(
                action = parcel.readString(),
                number = parcel.readString(),
                url = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrackingInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingInfo> = Creator()
    }
}
