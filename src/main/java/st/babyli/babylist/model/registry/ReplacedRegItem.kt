/*
 * Pairs a required title with an optional image string and parcels both as two strings in that
 * order.
 */
package st.babyli.babylist.model.registry

import android.os.Parcel
import android.os.Parcelable

data class ReplacedRegItem(val title: String, val image: String?) : Parcelable {
    /**
     * Title is read first and must be non-null, or the assert throws; image may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReplacedRegItem> {
        override fun createFromParcel(parcel: Parcel): ReplacedRegItem {
            return ReplacedRegItem(parcel)
        }

        override fun newArray(size: Int): Array<ReplacedRegItem?> {
            return arrayOfNulls(size)
        }
    }
}
