package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import st.babyli.babylist.model.registry.RegItem

/**
 * Records the registry items the user adds (one recorder for the app): each add that succeeds is
 * handed to [record], and whoever follows [addedItems] sees it. Nothing is replayed to a late
 * collector; when collectors fall behind, the oldest unseen item is dropped.
 */
class ItemRecorder {
    private val added = MutableSharedFlow<RegItem>(0, 16, BufferOverflow.DROP_OLDEST)

    val addedItems: SharedFlow<RegItem> = added.asSharedFlow()

    fun record(item: RegItem) {
        added.tryEmit(item)
    }
}
