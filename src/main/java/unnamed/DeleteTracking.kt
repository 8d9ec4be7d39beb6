package unnamed

import st.babyli.babylist.utility.EventTracker

/**
 * The message center's deletion tracking action: sends the "messageDeleted" event with the deleted
 * message's id and the tracking id the inbox gave for it.
 */
class DeleteTracking(
    private val tracker: EventTracker,
    private val messageId: String,
    private val trackingId: String,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "messageDeleted",
            "messageId" to messageId, "trackingId" to trackingId,
        )
    }
}
