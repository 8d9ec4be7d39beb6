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
    // The ad server's ids a brand tile click reports (null when the placement came without them).
    @JvmField val auctionId: String? = null,
    @JvmField val adId: String? = null,
    @JvmField val campaignId: String? = null,
    @JvmField val adPosition: Int? = null,
    @JvmField val creativeId: String? = null,
    @JvmField val bidId: String? = null,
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
        dest.writeString(auctionId)
        dest.writeString(adId)
        dest.writeString(campaignId)
        dest.writeValue(adPosition)
        dest.writeString(creativeId)
        dest.writeString(bidId)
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
                auctionId = parcel.readString(),
                adId = parcel.readString(),
                campaignId = parcel.readString(),
                adPosition = parcel.readValue(Int::class.java.classLoader) as Int?,
                creativeId = parcel.readString(),
                bidId = parcel.readString(),
            )

            override fun newArray(size: Int): Array<KoddiTracking?> = arrayOfNulls(size)
        }
    }
}
