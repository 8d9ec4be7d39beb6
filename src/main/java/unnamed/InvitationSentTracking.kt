package unnamed

import st.babyli.babylist.utility.EventTracker

/**
 * Tracks that an invitation to the registry went out, to a partner or to a collaborator.
 */
class InvitationSentTracking(
    private val tracker: EventTracker,
    private val isPartner: Boolean,
) : () -> Any? {
    override fun invoke(): Any? {
        tracker.avo.track("InvitationSentTracking", "isPartner" to isPartner)
        return null
    }
}
