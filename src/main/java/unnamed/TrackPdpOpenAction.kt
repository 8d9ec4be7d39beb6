package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackPdpOpen's tracking action: sends the "trackPdpOpen" event with the values it was given. */
class TrackPdpOpenAction(
    private val tracker: EventTracker,
    private val label: String,
) : () -> Unit {
    override fun invoke() {
        tracker.avo.track(
            "trackPdpOpen",
            "label" to label,
        )
    }
}
