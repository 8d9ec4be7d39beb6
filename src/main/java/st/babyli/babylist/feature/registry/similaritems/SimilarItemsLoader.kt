package st.babyli.babylist.feature.registry.similaritems

import androidx.compose.runtime.MutableState
import st.babyli.babylist.model.catalog.CatalogItem

/**
 * Loads the similar items for the screen's product. The loading flag is set while the request
 * runs and cleared again on success and on failure.
 */
class SimilarItemsLoader(
    private val isLoading: MutableState<Boolean?>,
    private val holder: SimilarItemsPresenter,
    private val items: MutableState<List<CatalogItem>?>
) {
    suspend operator fun invoke() {
        // Set before the suspending request so the loading state shows while it waits.
        isLoading.value = true
        val result = holder.stateSource.loadSimilarItems(holder.screen.productId)
        // On failure the previous list stays; only a successful result replaces it.
        result.onSuccess {
            items.value = it
        }
        isLoading.value = false
    }
}
