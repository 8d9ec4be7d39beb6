/*
 * Holds the registry's purchase-status choice in a StateFlow and answers count and matches from
 * its current value, so a change shows both in the flow and in the next matches call.
 */
package st.babyli.babylist.feature.registry.filter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import st.babyli.babylist.model.registry.RegItem
import unnamed.FilterAdapter

/**
 * Filters the registry by purchase status; ALL is the unfiltered status.
 */
class PurchaseFilter : FilterAdapter<FilterState.TypeSelected> {
    enum class Status { ALL, PURCHASED, NOT_PURCHASED }

    /**
     * Public and mutable, so callers pick a status by writing its value directly; it starts at
     * ALL.
     */
    val mutableState = MutableStateFlow(FilterState.TypeSelected(Status.ALL))

    val stateFlow: StateFlow<FilterState.TypeSelected> = mutableState.asStateFlow()

    override fun reset() {
        mutableState.value = FilterState.TypeSelected(Status.ALL)
    }

    /**
     * The count is 0 or 1, because at most one status is active at a time.
     */
    override val count: Int
        get() = if (mutableState.value.option == Status.ALL) 0 else 1

    /**
     * PURCHASED keeps items whose isPurchased is true; NOT_PURCHASED keeps all the others.
     */
    override fun matches(item: RegItem): Boolean = when (mutableState.value.option) {
        Status.ALL -> true
        Status.PURCHASED -> item.isPurchased
        Status.NOT_PURCHASED -> !item.isPurchased
    }
}
