package st.babyli.babylist.feature.registry.filter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import st.babyli.babylist.model.registry.RegItem
import unnamed.FilterAdapter

/**
 * The registry's savings filter: which deal preferences narrow the list.
 */
class FilterPreferences : FilterAdapter<FilterState.Savings> {

    /**
     * The savings a registry can be filtered by. Callers map each to its label by ordinal, so the
     * order is part of the contract.
     */
    enum class FilterPreferenceKey {
        DEALS_AND_PRICE_DROPS,
        REGISTRY_DISCOUNT_ELIGIBLE,
    }

    private val mutableState = MutableStateFlow(FilterState.Savings(emptySet()))

    val flow: StateFlow<FilterState.Savings> = mutableState.asStateFlow()

    operator fun get(key: FilterPreferenceKey): Boolean = key in mutableState.value.selected

    operator fun set(key: FilterPreferenceKey, selected: Boolean) {
        setSelected(key, selected)
    }

    fun setSelected(key: FilterPreferenceKey, selected: Boolean) {
        val current = mutableState.value.selected
        mutableState.value = FilterState.Savings(if (selected) current + key else current - key)
    }

    override fun reset() {
        mutableState.value = FilterState.Savings(emptySet())
    }

    override val count: Int
        get() = mutableState.value.selected.size

    // An item passes when no saving is selected or it has one of the selected savings.
    override fun matches(item: RegItem): Boolean {
        val selected = mutableState.value.selected
        if (selected.isEmpty()) return true
        return selected.any { key ->
            when (key) {
                FilterPreferenceKey.DEALS_AND_PRICE_DROPS -> item.priceDisplay.isSale
                FilterPreferenceKey.REGISTRY_DISCOUNT_ELIGIBLE -> item.isEligibleForRegistryDiscount
            }
        }
    }
}
