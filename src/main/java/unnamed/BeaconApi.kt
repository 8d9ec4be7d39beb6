package unnamed

interface BeaconApi {
    /**
     * Every field is sent as a string, so callers convert ranks and timestamps to text first. A
     * null field is left out of the request.
     */
    @yr7("event-collection/beacon")
    suspend fun sendBeacon(
        @kad("action") action: String,
        @kad("clientName") clientName: String,
        @kad("trackingData", encoded = true) trackingData: String?,
        @kad("rank") rank: String?,
        @kad("onsite_organic_rank") onsiteOrganicRank: String?,
        @kad("auction_rank") auctionRank: String?,
        @kad("ts", encoded = true) ts: String,
        @kad("beaconIssued", encoded = true) beaconIssued: String?,
        @kad("type") type: String?
    )
}
