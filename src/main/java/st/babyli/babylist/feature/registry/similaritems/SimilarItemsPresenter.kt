/*
 * Builds the State for SimilarItemsScreen by looking up the registry item whose id matches
 * screen.regItemId in the repository's paging state and exposing that item's similar items. The
 * only event is forwarded to the parent state as ViewAlternatives, carrying the same id.
 */
package st.babyli.babylist.feature.registry.similaritems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import st.babyli.babylist.model.getValueOrNull
import unnamed.RegItemListViewModel

class SimilarItemsPresenter(
    private val screen: SimilarItemsScreen,
    private val repository: RegItemListViewModel,
) {
    interface Factory {
        fun create(screen: SimilarItemsScreen): SimilarItemsPresenter
    }

    @Composable
    fun present(parentState: SimilarItemsScreen.SimilarItemsParentState): SimilarItemsScreen.State {
        val regItemId = screen.regItemId
        val pagingResult = repository.pagingState.collectAsState()
        val currentItem =
            remember(pagingResult.value, regItemId) {
                pagingResult.value.getValueOrNull()?.find { it.id == regItemId }
            }
        // A missing item, or one with null similarItems, gives an empty list.
        val similarItems = remember(currentItem) { currentItem?.similarItems ?: emptyList() }
        return SimilarItemsScreen.State(
            similarItems = similarItems,
            eventSink = { event ->
                when (event) {
                    // The id sent to the parent is the same regItemId used for the lookup above.
                    SimilarItemsScreen.Event.ViewAlternativesClicked ->
                        parentState.sendEvent(SimilarItemsScreen.SimilarItemsParentState.Event.ViewAlternatives(regItemId))
                }
            },
        )
    }
}
