/*
 * Wraps a reviewer's optional nickname so it can travel in an Android Parcel; the one nullable
 * string is written and read back as is, so null survives the round trip.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcel
import android.os.Parcelable

data class ReviewUser(val nickName: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickName)
    }

    companion object CREATOR : Parcelable.Creator<ReviewUser> {
        override fun createFromParcel(parcel: Parcel) = ReviewUser(parcel.readString())
        override fun newArray(size: Int): Array<ReviewUser?> = arrayOfNulls(size)
    }
}
