/*
 * Keeps a price range in a state flow that starts at 0..2000 and is counted as one active filter
 * once either bound moves off that default. Items are tested against the range by their price.
 */
package st.babyli.babylist.feature.registry.filter

import st.babyli.babylist.model.registry.RegItem
import unnamed.FilterAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PriceFilter : FilterAdapter<FilterState.Price> {
    val state: MutableStateFlow<FilterState.Price> =
        MutableStateFlow(FilterState.Price(0f..2000f))

    val stateFlow: StateFlow<FilterState.Price> = state.asStateFlow()

    override fun reset() {
        state.value = FilterState.Price(0f..2000f)
    }

    /**
     * Reports 1 when either bound differs from 0 or 2000, so a range of 0..1500 or 10..2000 counts
     * as one active filter.
     */
    override val count: Int
        get() = if (stateFlow.value.range.start == 0f && stateFlow.value.range.endInclusive == 2000f) 0 else 1

    // An upper bound of 2000 means the range has no upper limit.
    override fun matches(item: RegItem): Boolean {
        val itemPrice = item.priceAsDouble
        // With 50..2000, an item priced 5000 passes through the first clause. With 50..300, the
        // price converted to Float must fall inside the range.
        return (stateFlow.value.range.start <= itemPrice &&
                stateFlow.value.range.endInclusive == 2000f) ||
                stateFlow.value.range
                    .contains(itemPrice.toFloat())
    }
}
