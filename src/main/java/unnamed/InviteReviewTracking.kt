/*
 * Each class is a tracking action that the invite review runs without arguments and that sends one
 * named event with its fields through the tracker's avo.
 */
package unnamed

import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.utility.EventTracker

// The invite review's tracking actions (HostInviteReviewPresenter); the plan names none of them,
// so each sends under its own class name with the values its caller gives. Run through
// EventTracker.runTracking.

class InvitePreviewViewed(
    private val analytics: EventTracker,
    private val eventId: String,
    private val totalCount: Int,
    private val yesCount: Int,
    private val maybeCount: Int,
    private val noCount: Int,
    private val unsentCount: Int,
    private val invitedCount: Int,
) : () -> Unit {
    /**
     * Sends the event id and all six counts exactly as the caller passes them, one event for each
     * call.
     */
    override fun invoke() {
        analytics.avo.track(
            "InvitePreviewViewed",
            "eventId" to eventId, "totalCount" to totalCount, "yesCount" to yesCount, "maybeCount" to maybeCount,
            "noCount" to noCount, "unsentCount" to unsentCount, "invitedCount" to invitedCount,
        )
    }
}

/**
 * Tracks the deletion of a hosted event, with its type, the place it was deleted from and its id.
 */
class HostedEventDeleted(
    private val analytics: EventTracker,
    private val eventType: ApiHostedEventType,
    private val location: AnalyticsEvents.EventLocation,
    private val eventId: String,
) : () -> Unit {
    override fun invoke() {
        // The type and location go in as objects, so the tracker decides how they are written in
        // the event.
        analytics.avo.track("HostedEventDeleted", "eventType" to eventType, "eventLocation" to location, "eventId" to eventId)
    }
}

/**
 * Tracks opening the event as a guest sees it, by event id.
 */
class ViewAsGuestTracking(private val analytics: EventTracker, private val eventId: String) : () -> Unit {
    override fun invoke() {
        analytics.avo.track("ViewAsGuestTracking", "eventId" to eventId)
    }
}

/**
 * Tracks opening the guest invitation, by event id.
 */
class InviteGuestsTracking(private val analytics: EventTracker, private val eventId: String) : () -> Unit {
    override fun invoke() {
        analytics.avo.track("InviteGuestsTracking", "eventId" to eventId)
    }
}

/**
 * Tracks a tap that manages RSVPs, with the cta string the caller passes and the event id.
 */
class ManageRsvpsTracking(private val analytics: EventTracker, private val cta: String, private val eventId: String) : () -> Unit {
    override fun invoke() {
        analytics.avo.track("ManageRsvpsTracking", "cta" to cta, "eventId" to eventId)
    }
}
