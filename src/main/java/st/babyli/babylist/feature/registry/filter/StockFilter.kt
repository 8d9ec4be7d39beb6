/*
 * Holds the registry's stock-status choice in a StateFlow and answers count and matches from its
 * current value, in the same way as the purchase filter.
 */
package st.babyli.babylist.feature.registry.filter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.registry.RegItem
import unnamed.FilterAdapter

/**
 * Filters the registry by stock status; ALL is the unfiltered status.
 */
class StockFilter : FilterAdapter<FilterState.SourceSelected> {
    enum class Status { ALL, IN_STOCK, OUT_OF_STOCK }

    /**
     * Public and mutable, so callers pick a status by writing its value directly; it starts at
     * ALL.
     */
    val mutableState = MutableStateFlow(FilterState.SourceSelected(Status.ALL))

    val stateFlow: StateFlow<FilterState.SourceSelected> = mutableState.asStateFlow()

    override fun reset() {
        mutableState.value = FilterState.SourceSelected(Status.ALL)
    }

    /**
     * The count is 0 or 1, because at most one status is active at a time.
     */
    override val count: Int
        get() = if (mutableState.value.option == Status.ALL) 0 else 1

    override fun matches(item: RegItem): Boolean {
        // Only an explicit OutOfStock availability counts. An item with a null stockStatus or any
        // other availability passes IN_STOCK and fails OUT_OF_STOCK.
        val outOfStock = item.stockStatus?.availability == StockStatus.Availability.OutOfStock
        return when (mutableState.value.option) {
            Status.ALL -> true
            Status.IN_STOCK -> !outOfStock
            Status.OUT_OF_STOCK -> outOfStock
        }
    }
}
