package st.babyli.babylist.model.placements

import android.os.Parcel
import android.os.Parcelable

/**
 * The URLs an ad reports its events to; any of them may be missing, and then nothing is sent.
 */
data class AdTracking(
    val ctaClickedUrl: String? = null,
    val secondaryCtaClickedUrl: String? = null,
    val impressionUrl: String? = null,
    val dismissalUrl: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaClickedUrl)
        parcel.writeString(secondaryCtaClickedUrl)
        parcel.writeString(impressionUrl)
        parcel.writeString(dismissalUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AdTracking> {
        override fun createFromParcel(parcel: Parcel) = AdTracking(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<AdTracking>(size)
    }
}
