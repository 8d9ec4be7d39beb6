package unnamed

import retrofit2.http.Query
import retrofit2.http.GET

interface BeaconApi {
    /**
     * Every field is sent as a string, so callers convert ranks and timestamps to text first. A
     * null field is left out of the request.
     */
    @GET("event-collection/beacon")
    suspend fun sendBeacon(
        @Query("action") action: String,
        @Query("clientName") clientName: String,
        @Query("trackingData", encoded = true) trackingData: String?,
        @Query("rank") rank: String?,
        @Query("onsite_organic_rank") onsiteOrganicRank: String?,
        @Query("auction_rank") auctionRank: String?,
        @Query("ts", encoded = true) ts: String,
        @Query("beaconIssued", encoded = true) beaconIssued: String?,
        @Query("type") type: String?
    )
}
