/*
 * Takes any pending item out of the presenter's pending-item store and cancels and drops its job.
 * If an item was pending, it then asks the list to scroll to it.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEvent.ListEvent

class ClearPendingItemEffect(
    private val presenter: RegistryPresenter,
    private val onEvent: (RegistryEvent) -> Unit,
) {

    suspend operator fun invoke() {
        val store = presenter.pendingItemStore
        val item = store.pendingItem
        // The store is emptied before the event is sent, so a repeat call finds nothing and sends
        // no second scroll.
        store.pendingItem = null
        store.pendingItemJob?.cancel(null)
        store.pendingItemJob = null

        item?.let {
            onEvent(ListEvent.ScrollToItem(it))
        }
    }
}
