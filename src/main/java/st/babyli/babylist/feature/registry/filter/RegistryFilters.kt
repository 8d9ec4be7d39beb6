/*
 * Gathers six filter adapters into one list and combines their states into a single list flow and
 * a summed active count. Coroutines launched in init keep the store options, categories and resets
 * in step with the active registry's state. The setters write straight into individual filter
 * states. Store and category changes are retried through compareAndSet so that a concurrent write
 * is not lost. An item passes only when every adapter accepts it.
 */
package st.babyli.babylist.feature.registry.filter

import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import st.babyli.babylist.feature.registry.filter.ItemSettingPreferences.ItemSettingKey
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.valueOrNull
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.FilterAdapter
import unnamed.ActiveRegistryRepository

class RegistryFilters(
    repository: ActiveRegistryRepository,
    val typeFilter: PurchaseFilter,
    val sourceFilter: StockFilter,
    val priceFilter: PriceFilter,
    val storeFilter: StoreFilterViewModel,
    val categoryFilter: CategoryFilter,
    val ratingFilter: FilterPreferences,
    brandCoroutineScope: CoroutineDispatcher
) {
    val filters: List<FilterAdapter<out FilterState>>
    val combinedFlow: Flow<List<FilterState>>
    val activeCountFlow: Flow<Int>

    /** The savings filter, as the registry's deep links set it. */
    val preferences: FilterPreferences
        get() = ratingFilter

    init {
        val scope = CoroutineScope(brandCoroutineScope.plus(Dispatchers.Default as kotlin.coroutines.CoroutineContext))
        this.filters = listOf<FilterAdapter<out FilterState>>(
            typeFilter,
            sourceFilter,
            priceFilter,
            storeFilter,
            categoryFilter,
            ratingFilter
        )

        // The flows are listed in the same order as the filters, so each position in the combined
        // list matches an adapter. The rating adapter supplies its flow property rather than a
        // stateFlow.
        val flows: List<Flow<FilterState>> = listOf(
            typeFilter.stateFlow,
            sourceFilter.stateFlow,
            priceFilter.stateFlow,
            storeFilter.stateFlow,
            categoryFilter.stateFlow,
            ratingFilter.flow
        )
        // combine waits for a value from each of the six flows, then emits a new list whenever any
        // one of them changes.
        this.combinedFlow = combine(flows) { values -> values.toList() }
        // The sum is read from each adapter's own count, not from the emitted list; the list only
        // triggers recomputation.
        this.activeCountFlow = this.combinedFlow.map { filters.sumOf { it.count } }

        val eventState = repository.state
        // Every store of the registry starts out selected. An error or loading result becomes an
        // empty list, which clears the store options.
        eventState.map { result ->
            result.valueOrNull?.items.orEmpty().flatMap { item -> item.productOffers.map { it.storeDomain } }.distinct()
        }.distinctUntilChanged().onEach { storeUrls ->
                val d = storeFilter
                // Because of distinctUntilChanged above, options are rebuilt only when the set of
                // store domains changes, so selections survive unrelated registry updates. Items
                // offering three distinct stores give three selected options.
                val stores = storeUrls.toList()
                val mutableState = d.mutableState
                val options = ArrayList<StoreFilterViewModel.StoreFilterOption>(stores.size)
                for (storeUrl in stores) {
                    options.add(StoreFilterViewModel.StoreFilterOption(storeUrl, true))
                }
                // The true flag matches the rule in setStoreSelected: every option starts
                // selected.
                val e = FilterState.Stores(options, true)
                mutableState.value = e
            }.launchIn(scope)

        // Resets all filters whenever the mapped registry state changes.
        val mappedState = eventState.map { it.valueOrNull?.id }.distinctUntilChanged()
        // Any change in the mapped registry state clears every filter, including store and
        // category selections made by the user. The first value is the registry already shown.
        mappedState.drop(1).onEach {
                this.resetAll()
            }.launchIn(scope)

        // Unlike the store list, this runs on every registry emission and assigns an empty list
        // when no value is present.
        eventState.map { it.valueOrNull?.categories.orEmpty() }.onEach { categories ->
                val e: CategoryFilter = categoryFilter
                e.categories = categories
            }.launchIn(scope)
    }

    /**
     * Calls reset on each of the six adapters in list order.
     */
    fun resetAll() {
        for (filter in this.filters) {
            filter.reset()
        }
    }

    fun setCategorySelected(category: ItemSettingKey, selected: Boolean) {
        val mutableState = categoryFilter.mutableState
        // Rebuilds the category list from the latest state and retries if another writer changed
        // it in between. Other categories keep their selection, and an unknown key leaves the list
        // as it was.
        do {
            val current = mutableState.value
            val categories = current.categories.map { option ->
                if (option.category == category) option.withSelection(selected) else option
            }
        } while (!mutableState.compareAndSet(current, FilterState.Categories(categories)))
    }

    fun applyTypeFilter(option: PurchaseFilter.Status) {
        // A plain replacement needs no retry loop, since the new value does not depend on the old
        // one.
        typeFilter.mutableState.value = FilterState.TypeSelected(option)
    }

    fun applySourceFilter(option: StockFilter.Status) {
        sourceFilter.mutableState.value = FilterState.SourceSelected(option)
    }

    fun setStoreSelected(storeUrl: String, selected: Boolean) {
        val mutableState = storeFilter.mutableState
        do {
            val current = mutableState.value
            val currentStores = current.stores
            val storeFilterOptions = ArrayList<StoreFilterViewModel.StoreFilterOption>(currentStores.size)
            for (option in currentStores) {
                // Only the option whose URL matches is changed; an unknown URL produces a copy
                // with the same selections.
                storeFilterOptions.add(if (option.storeUrl == storeUrl) option.withSelection(selected) else option)
            }
            // An empty list counts as all selected. Deselecting one of three stores gives false,
            // and selecting it again gives true.
            val allSelected = storeFilterOptions.isEmpty() || storeFilterOptions.all { it.selected }
        } while (!mutableState.compareAndSet(current, FilterState.Stores(storeFilterOptions, allSelected)))
    }

    fun setPriceRange(range: ClosedFloatingPointRange<Float>) {
        // The range is stored as given with no bounds check, so any range other than 0..2000 makes
        // the price count 1.
        priceFilter.state.value = FilterState.Price(range)
    }

    fun matches(item: RegItem): Boolean {
        // Stops at the first adapter that rejects the item, checking them in list order.
        for (filter in this.filters) {
            if (!filter.matches(item)) {
                return false
            }
        }
        return true
    }

}
