/*
 * Adapts one single-argument callback to several targets chosen by mode. Mode 0 sends a tracking
 * click for a gift, 1 sends a title change, 2 records a watched object on a subscription manager,
 * and any other mode unpacks a ValueEntry into a two-argument action. Both target and value are
 * cast to the types each mode expects, so a mismatched pair throws ClassCastException.
 */
package unnamed

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen
import st.babyli.babylist.feature.photogallery.PhotoGalleryTitleScreen

class ScreenCallbackAdapter(
    private val target: Any,
    private val mode: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val currentScreen = target as GiftDetailsScreen.State.GiftContent.BabylistGift
                val str = value as String
                currentScreen.eventSink.invoke(GiftDetailsScreen.Event.OnClickTracking(str))
            }

            1 -> {
                val titleState = target as PhotoGalleryTitleScreen.State
                val title = value as String
                titleState.eventSink.invoke(PhotoGalleryTitleScreen.Event.TitleChanged(title))
            }

            2 -> {
                val manager = target as SingleSubscriptionManager
                val subscription = manager.subscription!!
                if (manager.subscription != subscription) {
                    InternalErrors.throwIllegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                // The manager keeps watched objects either in the sole slot or in the set, never
                // both. The first value fills the slot, the second moves both into a new set, and
                // later values join that set.
                val watchSet = manager.workingWatchSet
                val soleWatchedObject = manager.workingSoleWatchedObject
                if (watchSet == null) {
                    if (soleWatchedObject == null) {
                        manager.workingSoleWatchedObject = value
                    } else {
                        // A second watched object turns the single slot into a set.
                        val newWatchSet = WatchSets.create<Any?>()
                        newWatchSet.add(soleWatchedObject)
                        newWatchSet.add(value)
                        manager.workingWatchSet = newWatchSet
                        manager.workingSoleWatchedObject = null
                    }
                } else {
                    if (soleWatchedObject != null) {
                        InternalErrors.throwIllegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.add(value)
                }
            }

            else -> {
                val action = target as (Any?, Any?) -> Any?
                val entry = value as ValueEntry
                // The action receives the entry's current state value and its raw value converted
                // by ValueConverters.fromRaw.
                action.invoke(entry.state.value, ValueConverters.fromRaw.invoke(entry.rawValue))
            }
        }
    }
}
