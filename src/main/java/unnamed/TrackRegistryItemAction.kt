/*
 * Sends a registry item event when invoked. The registry, item and optional category are reduced
 * to their ids, which go out with the labels, indexes, flags and amount under fixed keys as one
 * trackRegistryItemEvent. The constructor takes the labels out of order (first, fifth, fourth,
 * then second and third), but the event lists them first to fifth by key, so arguments must be
 * matched by name.
 */
package unnamed

import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.utility.EventTracker

/**
 * EventTracker.trackRegistryItemEvent's tracking action: sends the "trackRegistryItemEvent" event
 * with the values it was given; the registry, item and category go by their ids.
 */
class TrackRegistryItemAction(
    private val tracker: EventTracker,
    private val registry: Registry,
    private val item: RegItem,
    private val category: RegistryCategory?,
    private val firstLabel: String?,
    private val fifthLabel: String?,
    private val fourthLabel: String?,
    private val location: AnalyticsEvents.EventLocation,
    private val eventType: AnalyticsEvents.EventType,
    private val selected: Boolean?,
    private val secondLabel: String?,
    private val firstIndex: Int?,
    private val thirdLabel: String?,
    private val flag: Boolean,
    private val secondIndex: Int?,
    private val amount: Double?,
    private val flags: AnalyticsEvents.ProductTransition?,
) : () -> Unit {
    override fun invoke() {
        // The ids are read from registry, item and category at send time, not when the action is
        // built. A null category sends a null categoryId.
        tracker.avo.track(
            "trackRegistryItemEvent",
            "registryId" to registry.id, "itemId" to item.id, "categoryId" to category?.id,
            "firstLabel" to firstLabel, "secondLabel" to secondLabel, "thirdLabel" to thirdLabel,
            "fourthLabel" to fourthLabel, "fifthLabel" to fifthLabel, "eventLocation" to location,
            "eventType" to eventType, "selected" to selected, "firstIndex" to firstIndex,
            "secondIndex" to secondIndex, "flag" to flag, "amount" to amount, "flags" to flags,
        )
    }
}
