/*
 * Forwards ad events to a beacon service. logEvent maps the ad_server_event_type parameter to a
 * beacon action and sends the event's tracking fields on a background coroutine. The identify,
 * unidentify and user-property methods do nothing.
 */
package unnamed

import java.time.Clock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import timber.log.Timber

class KoddiAnalytics(
    val koddiService: BeaconApi,
    coroutineContext: CoroutineContext
) : AnalyticsClient {

    /**
     * Dispatchers.Default overrides any dispatcher in the given context, so beacon sends run on
     * the default pool.
     */
    val scope: CoroutineScope = CoroutineScope(coroutineContext + Dispatchers.Default)
    val logger = Timber.apply { tag("AvoKoddiDestination") }

    override fun identify(userId: String) {
    }

    override fun unidentify() {
    }

    override fun setUserProperties(eventName: String, type: Map<String, Any?>) {
    }

    /**
     * For example, "viewed" sends action "impression". A missing or unknown type returns before
     * any coroutine starts.
     */
    override fun logEvent(event: String, params: Map<String, Any?>) {
        val eventType = params["ad_server_event_type"]?.toString()
        val beaconType = when (eventType) {
            "served" -> "tracking"
            "viewed" -> "impression"
            "clicked" -> "click"
            else -> return
        }

        // The caller returns at once. Any exception from sendBeacon is logged inside the coroutine
        // and not rethrown.
        scope.launch {
            try {
                // Absent parameters are passed as null, and type is set only for served events.
                koddiService.sendBeacon(
                    action = beaconType,
                    clientName = "ExampleStore",
                    trackingData = params["koddi_tracking_data"]?.toString(),
                    rank = params["ad_server_placement_slot"]?.toString(),
                    onsiteOrganicRank = params["ad_server_placement_organic_rank"]?.toString(),
                    auctionRank = params["ad_server_auction_rank"]?.toString(),
                    // current UTC time, truncated to whole seconds
                    ts = Instant.fromEpochSeconds(Clock.systemUTC().instant().epochSecond).toString(),
                    beaconIssued = params["koddi_beacon_issued"]?.toString(),
                    type = if (eventType == "served") "loaded_impression" else null
                )
            } catch (e: Exception) {
                logger.e(e)
            }
        }
    }
}
