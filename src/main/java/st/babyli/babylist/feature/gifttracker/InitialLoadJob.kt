/*
 * A suspend function of a CoroutineScope which, when invoked, calls the sink's repository load
 * with isRefresh set to true.
 */
package st.babyli.babylist.feature.gifttracker

import kotlinx.coroutines.CoroutineScope

class InitialLoadJob(
    val eventSink: GiftTrackerEventSink,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        eventSink.repository.load(isRefresh = true)
    }
}
