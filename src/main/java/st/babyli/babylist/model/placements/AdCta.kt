package st.babyli.babylist.model.placements

import android.os.Parcel
import android.os.Parcelable

/**
 * An ad's call to action: the link it opens and the button text; both are required.
 */
data class AdCta(
    val deeplinkUrl: String,
    val text: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplinkUrl)
        parcel.writeString(text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AdCta> {
        override fun createFromParcel(parcel: Parcel) = AdCta(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<AdCta>(size)
    }
}
