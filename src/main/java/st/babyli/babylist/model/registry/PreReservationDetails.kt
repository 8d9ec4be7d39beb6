/*
 * Carries two optional URLs and parcels them as two nullable strings, which are read back in the
 * same order.
 */
package st.babyli.babylist.model.registry

import android.os.Parcel
import android.os.Parcelable

data class PreReservationDetails(
    val url: String? = null,
    val previewImageUrl: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so either field may be null, and readString returns it
        // as null.
        dest.apply {
            writeString(url)
            writeString(previewImageUrl)
        }
    }

    class Creator : Parcelable.Creator<PreReservationDetails> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PreReservationDetails(
                readString(),
                readString()
            )
        }

        /**
         * The array starts filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<PreReservationDetails?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PreReservationDetails> = Creator()
    }
}
