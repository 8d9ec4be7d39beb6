/*
 * Maps five snake_case tracking keys from JSON to nullable strings through Gson; even the auction
 * rank is kept as a raw string, not a number.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent keys stay null.
 */
data class ApiKoddiTracking(
        @SerializedName("tracking_data") val trackingData: String? = null,
        @SerializedName("tracking_guid") val trackingGuid: String? = null,
        @SerializedName("beacon_issued") val beaconIssued: String? = null,
        @SerializedName("ad_server_auction_rank") val adServerAuctionRank: String? = null,
        @SerializedName("campaign_type") val campaignType: String? = null
)
