/*
 * Holds a menu navigation's values and sends them as a trackLeftMenuNav event when invoked. The
 * event name differs from the class name.
 */
package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackLeftMenuNav's tracking action: sends the "trackLeftMenuNav" event with the values it was given. */
class TrackNavItemAction(
    private val tracker: EventTracker,
    private val label: String?,
    private val location: AnalyticsEvents.EventLocation,
    private val extraLabel: String?,
    private val menu: String,
    private val detail: String?,
    private val amount: Double?,
) : () -> Unit {
    override fun invoke() {
        // menu is the only label that cannot be null. The other labels, detail and amount go out
        // as null when absent.
        tracker.avo.track(
            "trackLeftMenuNav",
            "label" to label, "eventLocation" to location, "extraLabel" to extraLabel, "menu" to menu,
            "detail" to detail, "amount" to amount,
        )
    }
}
