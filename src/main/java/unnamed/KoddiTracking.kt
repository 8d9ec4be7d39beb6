package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Tracking of a sponsored placement (the API's koddi_tracking) together with where in the list
 * it was shown; trackingId is the placement's tracking guid.
 */
data class KoddiTracking(
    val trackingData: String? = null,
    val trackingId: String? = null,
    val beaconIssued: String? = null,
    val adServerAuctionRank: String? = null,
    val campaignType: String? = null,
    val position: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written field by field in constructor order; position goes with a 0/1 presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackingData)
        dest.writeString(trackingId)
        dest.writeString(beaconIssued)
        dest.writeString(adServerAuctionRank)
        dest.writeString(campaignType)
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(position)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KoddiTracking> = object : Parcelable.Creator<KoddiTracking> {
            override fun createFromParcel(parcel: Parcel): KoddiTracking = KoddiTracking(
                trackingData = parcel.readString(),
                trackingId = parcel.readString(),
                beaconIssued = parcel.readString(),
                adServerAuctionRank = parcel.readString(),
                campaignType = parcel.readString(),
                position = if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            override fun newArray(size: Int): Array<KoddiTracking?> = arrayOfNulls(size)
        }
    }
}
