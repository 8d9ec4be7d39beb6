/*
 * Holds one key/value string pair that can be passed through an Android Parcel. writeToParcel
 * writes key then value, and the Creator reads them back in that same order, so the two must stay
 * in step.
 */
package st.babyli.babylist.model

import android.os.Parcel
import android.os.Parcelable

data class ScrapedData(
    val key: String,
    val value: String
) : Parcelable {

    class Creator : Parcelable.Creator<ScrapedData> {
        override fun newArray(size: Int): Array<ScrapedData?> = arrayOfNulls(size)

        /**
         * Reads the strings in the order writeToParcel wrote them; the !! throws if either string
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): ScrapedData =
            ScrapedData(
                parcel.readString()!!,
                parcel.readString()!!
            )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScrapedData> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "{key: $key, value: $value}"
    }
}
