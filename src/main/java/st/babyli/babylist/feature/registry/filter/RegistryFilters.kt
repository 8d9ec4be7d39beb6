package st.babyli.babylist.feature.registry.filter

import kotlin.ranges.ClosedFloatingPointRange
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.model.valueOrNull
import unnamed.ArrayListFactory
import unnamed.BrandCoroutineScope
import unnamed.CollectableFlow
import unnamed.CoroutineScopeKt
import unnamed.DispatcherProviderKt
import unnamed.EventStateHolder
import unnamed.FilterAdapter
import unnamed.FlowBuildersKt
import unnamed.FlowCollector
import unnamed.FlowCombinator
import unnamed.LayerDefaults
import unnamed.RegistryIdMapper
import unnamed.RegistryRepository2
import unnamed.TransformFlow

/**
 * Combines six filters. An item is shown only if every filter accepts it, and the active count is
 * the sum of each filter's own count.
 */
class RegistryFilters(
    repository: RegistryRepository2,
    val typeFilter: TypeFilter,
    val sourceFilter: SourceFilter,
    val priceFilter: PriceFilter,
    val storeFilter: StoreFilterViewModel,
    val categoryFilter: CategoryFilter,
    val ratingFilter: FilterPreferences,
    brandCoroutineScope: BrandCoroutineScope
) {
    val filters: List<FilterAdapter<out FilterState>>
    val combinedFlow: CombinedFlow
    val activeCountFlow: ActiveCountFlow

    init {
        val scope =
            CoroutineScopeKt.createScope(brandCoroutineScope.plus(DispatcherProviderKt.defaultDispatcher()))
        this.filters = ArrayListFactory.of<FilterAdapter<out FilterState>>(
            typeFilter,
            sourceFilter,
            priceFilter,
            storeFilter,
            categoryFilter,
            ratingFilter
        )

        // Must stay in the same order as filters, because CombinedFlow emits the values by
        // position. The rating filter exposes flow rather than stateFlow.
        val flows: Array<CollectableFlow<*>> = ArrayListFactory.of(
            typeFilter.stateFlow,
            sourceFilter.stateFlow,
            priceFilter.stateFlow,
            storeFilter.stateFlow,
            categoryFilter.stateFlow,
            ratingFilter.flow
        ).toList().toTypedArray()
        this.combinedFlow = CombinedFlow(flows)
        // Counts are read from the owner's filters when each combined value arrives; the emitted
        // values themselves are not counted.
        this.activeCountFlow = ActiveCountFlow(this.combinedFlow, this)

        val eventState = repository.eventState
        // Every store of the registry starts out selected.
        FlowBuildersKt.launchIn(
            TransformFlow<List<String>, Unit>(
                FlowBuildersKt.collectable(
                    StoresFlow(
                        eventState
                    )
                )
            ) { storeUrls ->
                val d = storeFilter
                val stores = storeUrls.toList()
                val mutableState = d.mutableState
                val options = ArrayList<StoreFilterViewModel.StoreFilterOption>(stores.size)
                for (storeUrl in stores) {
                    options.add(StoreFilterViewModel.StoreFilterOption(storeUrl, true))
                }
                // The second argument records that every store is selected. It is true even for an
                // empty list, which matches how setStoreSelected treats no stores.
                val e = FilterState.Stores(options, true)
                mutableState.set(null, e)
            },
            scope
        )

        // Resets all filters whenever the mapped registry state changes.
        val mappedState =
            LayerDefaults.mapState(eventState, RegistryIdMapper(0), LayerDefaults.defaultEquivalence)
        // Any change in the mapped registry state clears every filter, including store and
        // category selections made by the user.
        FlowBuildersKt.launchIn(
            TransformFlow<DataResult<*>, Unit>(mappedState) {
                this.resetAll()
            },
            scope
        )

        FlowBuildersKt.launchIn(
            TransformFlow<List<RegistryCategory>, Unit>(
                FlowBuildersKt.collectable(
                    CategoriesFlow(eventState)
                )
            ) { categories ->
                val e: CategoryFilter = categoryFilter
                // Replaced on every registry emission. A registry with no value gives an empty
                // list.
                e.categories = categories
            },
            scope
        )
    }

    fun resetAll() {
        for (filter in this.filters) {
            filter.reset()
        }
    }

    /**
     * Retries until compareAndSet succeeds, so a concurrent write is never overwritten with stale
     * options. This assumes the state is always Categories. An unknown category leaves the list
     * unchanged.
     */
    fun setCategorySelected(category: CategoryFilter.Category, selected: Boolean) {
        val mutableState = categoryFilter.mutableState
        do {
            val current = mutableState.value
            val categories = (current as FilterState.Categories).categories.map { option ->
                if (option.category == category) option.withSelection(selected) else option
            }
        } while (!mutableState.compareAndSet(current, FilterState.Categories(categories)))
    }

    fun applyTypeFilter(option: TypeFilter.TypeOption) {
        typeFilter.mutableState.set(null, FilterState.TypeSelected(option))
    }

    fun applySourceFilter(option: SourceFilter.SourceOption) {
        sourceFilter.mutableState.set(null, FilterState.SourceSelected(option))
    }

    /**
     * Uses the same compare-and-set retry as setCategorySelected. With stores a (selected) and b
     * (unselected), selecting b sets allSelected to true.
     */
    fun setStoreSelected(storeUrl: String, selected: Boolean) {
        val mutableState = storeFilter.mutableState
        do {
            val current = mutableState.value
            val currentStores = (current as FilterState.Stores).stores
            val storeFilterOptions = ArrayList<StoreFilterViewModel.StoreFilterOption>(currentStores.size)
            for (option in currentStores) {
                storeFilterOptions.add(if (option.storeUrl == storeUrl) option.withSelection(selected) else option)
            }
            // No stores counts as all selected, matching the initial store state.
            val allSelected = storeFilterOptions.isEmpty() || storeFilterOptions.all { it.selected }
        } while (!mutableState.compareAndSet(current, FilterState.Stores(storeFilterOptions, allSelected)))
    }

    fun setPriceRange(range: ClosedFloatingPointRange<Float>) {
        priceFilter.state.set(null, FilterState.Price(range))
    }

    fun matches(item: RegItem): Boolean {
        // Stops at the first filter that rejects the item.
        for (filter in this.filters) {
            if (!filter.matches(item)) {
                return false
            }
        }
        return true
    }

    class CombinedFlow(private val flows: Array<CollectableFlow<*>>) :
        CollectableFlow<List<FilterState>> {
        override suspend fun collect(collector: FlowCollector<List<FilterState>>) {
            FlowCombinator.combine<FilterState, List<FilterState>>(
                collector,
                { arrayOfNulls<FilterState>(flows.size) },
                { downstream, values -> downstream.emit(values.toList()) },
                flows
            )
        }
    }

    class ActiveCountFlow(
        private val combined: CombinedFlow,
        private val owner: RegistryFilters
    ) : CollectableFlow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            combined.collect(ActiveCountCollector(collector, this.owner))
        }

        class ActiveCountCollector(
            private val collector: FlowCollector<Int>,
            private val owner: RegistryFilters
        ) : FlowCollector<List<FilterState>> {
            override suspend fun emit(value: List<FilterState>) {
                val count: Int = this.owner.filters.sumOf { it.count }
                collector.emit(count)
            }
        }
    }

    class StoresFlow(private val upstream: EventStateHolder<DataResult<Registry>>) :
        CollectableFlow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            upstream.collect(StoresCollector(collector))
        }

        class StoresCollector(
            private val collector: FlowCollector<List<String>>
        ) : FlowCollector<DataResult<Registry>> {
            override suspend fun emit(value: DataResult<Registry>) {
                // An error or loading result becomes an empty list, which clears the store
                // options.
                val stores = value.valueOrNull?.stores
                collector.emit(stores ?: emptyList())
            }
        }
    }

    class CategoriesFlow(private val upstream: EventStateHolder<DataResult<Registry>>) :
        CollectableFlow<List<RegistryCategory>> {
        override suspend fun collect(collector: FlowCollector<List<RegistryCategory>>) {
            upstream.collect(CategoriesCollector(collector))
        }

        class CategoriesCollector(
            private val collector: FlowCollector<List<RegistryCategory>>
        ) : FlowCollector<DataResult<Registry>> {
            override suspend fun emit(value: DataResult<Registry>) {
                val categories = value.valueOrNull?.categories
                collector.emit(categories ?: emptyList())
            }
        }
    }
}
