package unnamed

import st.babyli.babylist.utility.EventTracker

/**
 * The message center's impression tracking action: a message row shown, with its 1-based position,
 * its id and the inbox's id.
 */
class SlotImpressionTracking(
    private val position: Int,
    private val messageId: String,
    private val trackingId: String,
    private val tracker: EventTracker,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("messageViewed", "position" to position, "messageId" to messageId, "trackingId" to trackingId)
    }
}

/** The message center's click tracking action: a message row tapped, as [SlotImpressionTracking]. */
class SlotClickTracking(
    private val position: Int,
    private val messageId: String,
    private val trackingId: String,
    private val tracker: EventTracker,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track("messageClicked", "position" to position, "messageId" to messageId, "trackingId" to trackingId)
    }
}
