/*
 * Applies search, sort and filter events to the state holder's query, sort order and filter, then
 * persists them through saveSortSelection. Sheets open in coroutines on the sink's scope, and the
 * filter sheet gets its counts from the repository's current result.
 */
package st.babyli.babylist.feature.gifttracker

import kotlinx.coroutines.launch

import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts
import st.babyli.babylist.model.valueOrNull

class SearchSortEventHandler(
    private val sink: GiftTrackerEventSink,
    private val stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder,
) : (SearchSortEvent) -> Unit {
    override fun invoke(event: SearchSortEvent) {
        val scope = sink.scope
        val currentGifts = sink.repository.resultState
        val giverFilter = stateHolder.giverFilter
        val searchQuery = stateHolder.searchQuery
        when (event) {
            is SearchSortEvent.OnQueryChanged -> {
                // Typing only updates the query; saving waits for OnSearch or a clear.
                searchQuery.value = event.query
            }

            SearchSortEvent.OnClearSearch -> {
                // The query is nulled before saving, so the save sees the cleared value.
                searchQuery.value = null
                sink.saveSortSelection(stateHolder)
            }

            is SearchSortEvent.OnSearch -> {
                sink.saveSortSelection(stateHolder)
            }

            is SearchSortEvent.OnClickSort -> {
                scope.launch {
                    sink.showSortSheet(stateHolder)
                }
            }

            is SearchSortEvent.OnEmptyAction -> {
                // The empty-state action resets sort order to null and then saves.
                stateHolder.sortOrder.value = null
                sink.saveSortSelection(stateHolder)
            }

            is SearchSortEvent.OnClickFilter -> {
                val filterCounts =
                    currentGifts.value.valueOrNull?.filterCounts
                        ?: GiftGiverFilterCounts()
                scope.launch {
                    sink.showFilterSheet(
                        stateHolder,
                        filterCounts,
                    )
                }
            }

            is SearchSortEvent.OnFilterChanged -> {
                val newFilter = GiftTrackerScreen.GiverFilter.All
                // Saves only when the filter actually changes from its current value.
                if (newFilter != giverFilter.value) {
                    giverFilter.value = newFilter
                    sink.saveSortSelection(stateHolder)
                }
            }
        }
    }
}
