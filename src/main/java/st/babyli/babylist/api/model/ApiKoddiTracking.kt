package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field defaults to null, including rank and beacon values, which stay raw strings.
 */
data class ApiKoddiTracking(
        @z0f("tracking_data") val trackingData: String? = null,
        @z0f("tracking_guid") val trackingGuid: String? = null,
        @z0f("beacon_issued") val beaconIssued: String? = null,
        @z0f("ad_server_auction_rank") val adServerAuctionRank: String? = null,
        @z0f("campaign_type") val campaignType: String? = null
)
