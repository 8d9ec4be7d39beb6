package st.babyli.babylist.feature.gifttracker

import unnamed.hd4

/**
 * Loads through the event sink's repository; the scope argument is unused.
 */
class InitialLoadJob(
    val eventSink: GiftTrackerEventSink,
) : suspend (hd4) -> Unit {

    override suspend fun invoke(scope: hd4) {
        eventSink.repository.load(isRefresh = true)
    }
}
