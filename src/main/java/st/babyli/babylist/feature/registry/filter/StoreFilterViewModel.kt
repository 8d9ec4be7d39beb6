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
class StoreFilterViewModel : FilterAdapter<RegistryFilters.FilterState> {

    /**
     * Starts with no stores and everything selected, so every item matches and getCount reports 0.
     */
    private val _state = MutableStateFlow(
        RegistryFilters.FilterState(
            stores = emptyList(),
            allSelected = true
        )
    )

    val stateFlow: StateFlow<RegistryFilters.FilterState> = _state.asStateFlow()

    fun selectAllStores() {
        _state.update { state ->
            RegistryFilters.FilterState(
                stores = state.stores.map { it.copy(isSelected = true) },
                allSelected = true
            )
        }
    }

    override fun reset() {
        selectAllStores()
    }

    override fun getCount(): Int {
        val state = _state.value
        // Selecting all counts as no active filter, whatever the individual flags say.
        if (state.allSelected) return 0
        return state.stores.count { it.isSelected }
    }

    override fun matches(item: RegItem): Boolean {
        val state = _state.value
        if (state.allSelected) return true
        val selectedDomains = state.stores.filter { it.isSelected }.map { it.storeUrl }
        // Filter is active but no store is picked, so no item matches.
        if (selectedDomains.isEmpty()) return false
        // Offer domains must equal an option's URL exactly; an item with no offers never matches.
        return item.productOffers.any { offer ->
            offer.storeDomain in selectedDomains
        }
    }

    data class StoreFilterOption(
        val storeUrl: String,
        val isSelected: Boolean
    )
}
