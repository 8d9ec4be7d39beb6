package unnamed

import st.babyli.babylist.utility.EventTracker

/**
 * Written from its caller (HomeScreenActionHandler, for a home feed item shown): the item's id goes
 * into the tracker's pendingTasks, which the caller checks so one item's view is reported once,
 * then the view is reported with the item's position in the feed.
 */
class FeedItemViewTrackingTask(
    private val tracker: EventTracker,
    private val details: FeedItemDetails,
    private val index: Int?,
    private val location: AnalyticsEvents.EventLocation,
) : () -> Unit {
    override fun invoke() {
        tracker.pendingTasks.add(details.itemId)
        tracker.avo.track(
            "FeedItemViewTrackingTask",
            "eventLocation" to location,
            "registryId" to details.registryId,
            "itemId" to details.itemId,
            "title" to details.title,
            "trackingType" to details.trackingType,
            "cta" to details.cta,
            "index" to index,
        )
    }
}
