/*
 * Holds an item event's values until invoked, then sends them as one trackItemEvent, each under a
 * fixed key. Nullable values are passed as they are, so an absent one still appears as a key
 * paired with null.
 */
package unnamed

import st.babyli.babylist.utility.EventTracker

/** EventTracker.trackItemEvent's tracking action: sends the "trackItemEvent" event with the values it was given. */
class TrackItemEventAction(
    private val tracker: EventTracker,
    private val koddiTracking: KoddiTracking,
    private val placement: AnalyticsEvents.AdPlacement?,
    private val position: Int,
    private val location: AnalyticsEvents.EventLocation?,
    private val firstIndex: Int?,
    private val secondIndex: Int?,
    private val thirdIndex: Int?,
    private val firstLabel: String?,
    private val secondLabel: String?,
    private val extraIndex: Int?,
    private val thirdLabel: String?,
) : () -> Unit {
    /**
     * Can be invoked any number of times, and each call sends one event from the same stored
     * values.
     */
    override fun invoke() {
        // Keys match the constructor names except location, which is sent as eventLocation.
        tracker.avo.track(
            "trackItemEvent",
            "koddiTracking" to koddiTracking, "placement" to placement, "position" to position,
            "eventLocation" to location, "firstIndex" to firstIndex, "secondIndex" to secondIndex,
            "thirdIndex" to thirdIndex, "firstLabel" to firstLabel, "secondLabel" to secondLabel,
            "extraIndex" to extraIndex, "thirdLabel" to thirdLabel,
        )
    }
}
