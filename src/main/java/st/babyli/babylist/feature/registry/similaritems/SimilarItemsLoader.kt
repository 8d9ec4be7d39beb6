package st.babyli.babylist.feature.registry.similaritems

import androidx.compose.runtime.MutableState
import st.babyli.babylist.model.catalog.CatalogItem

/**
 * Loads the similar items for the screen's product. The loading flag is set while the request
 * runs and cleared again on success and on failure.
 */
class SimilarItemsLoader(
    private val isLoading: MutableState<Boolean>,
    private val presenter: RegItemSimilarItemsDetailsPresenter,
    private val similarItems: MutableState<List<CatalogItem>>
) {
    suspend operator fun invoke() {
        // Set before the suspending request so the loading state shows while it waits.
        isLoading.value = true
        val result = presenter.stateSource.loadSimilarItems(presenter.screen.productId)
        // On failure the previous list stays; only a successful result replaces it.
        result.onSuccess {
            similarItems.value = it
        }
        isLoading.value = false
    }
}
