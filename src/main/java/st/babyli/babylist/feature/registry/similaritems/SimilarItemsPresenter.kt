package st.babyli.babylist.feature.registry.similaritems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import st.babyli.babylist.model.getValueOrNull
import unnamed.RegItemListViewModel
import unnamed.StateFactory

class SimilarItemsPresenter(
    private val screen: SimilarItemsScreen,
    private val repository: RegItemListViewModel,
) {
    interface Factory {
        fun create(screen: SimilarItemsScreen): SimilarItemsPresenter
    }

    @Composable
    fun present(parentState: SimilarItemsScreen.ParentState): SimilarItemsScreen.State {
        val regItemId = screen.regItemId
        val pagingResult = StateFactory.collectAsState(repository.regItems)
        val currentItem =
            remember(pagingResult.value, regItemId) {
                pagingResult.value.getValueOrNull()?.find { it.id == regItemId }
            }
        // Falls back to an empty list when the item is missing or not loaded, so the UI never
        // receives null.
        val similarItems = remember(currentItem) { currentItem?.similarItems ?: emptyList() }
        return SimilarItemsScreen.State(
            similarItems = similarItems,
            eventSink = { event -> parentState.eventSink(screen.regItemId, event) },
        )
    }
}
