package unnamed

import st.babyli.babylist.api.model.ApiKoddiTracking

/** Maps a sponsored placement's API tracking to [KoddiTracking], with its position in the list. */
object KoddiTrackingMapper {
    fun toKoddiTracking(tracking: ApiKoddiTracking, position: Int): KoddiTracking = KoddiTracking(
        trackingData = tracking.trackingData,
        trackingId = tracking.trackingGuid,
        beaconIssued = tracking.beaconIssued,
        adServerAuctionRank = tracking.adServerAuctionRank,
        campaignType = tracking.campaignType,
        position = position,
    )
}
