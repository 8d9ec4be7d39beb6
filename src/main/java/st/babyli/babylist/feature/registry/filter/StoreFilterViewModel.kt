/*
 * Keeps the store filter's state in a MutableStateFlow, exposes it read-only as stateFlow, and
 * answers the FilterAdapter calls from the current value. While allSelected is set, every item
 * matches and count is 0. Otherwise an item matches when any of its product offers has a
 * storeDomain equal to the storeUrl of a selected option. reset and selectAllStores mark every
 * option selected and set allSelected again.
 */
package st.babyli.babylist.feature.registry.filter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import st.babyli.babylist.model.registry.RegItem
import unnamed.FilterAdapter

/**
 * Store-based filter: matches items whose product offers come from selected stores.
 */
class StoreFilterViewModel : FilterAdapter<FilterState.Stores> {

    /**
     * Starts with no stores and everything selected, so every item matches and count reports 0.
     */
    val mutableState = MutableStateFlow(
        FilterState.Stores(
            stores = emptyList(),
            allSelected = true
        )
    )

    val stateFlow: StateFlow<FilterState.Stores> = mutableState.asStateFlow()

    fun selectAllStores() {
        // update re-runs the lambda if another writer changes the value first, so no concurrent
        // update is lost.
        mutableState.update { state ->
            FilterState.Stores(
                stores = state.stores.map { it.copy(selected = true) },
                allSelected = true
            )
        }
    }

    override fun reset() {
        selectAllStores()
    }

    override val count: Int
        get() {
            val state = mutableState.value
            // Selecting all stores counts as no active filter, so this returns 0 rather than the
            // number of stores.
            if (state.allSelected) return 0
            return state.stores.count { it.selected }
        }

    override fun matches(item: RegItem): Boolean {
        val state = mutableState.value
        if (state.allSelected) return true
        // The comparison is exact string equality between the offer's storeDomain and the option's
        // storeUrl.
        val selectedDomains = state.stores.filter { it.selected }.map { it.storeUrl }
        // With allSelected false and no option selected, no item matches.
        if (selectedDomains.isEmpty()) return false
        return item.productOffers.any { offer ->
            offer.storeDomain in selectedDomains
        }
    }

    data class StoreFilterOption(
        val storeUrl: String,
        val selected: Boolean
    ) {
        fun withSelection(selected: Boolean): StoreFilterOption = copy(selected = selected)
    }
}
