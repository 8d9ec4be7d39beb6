/*
 * Sends the reorder to the presenter's session store for the currently selected category and
 * clears the loading flag on either outcome.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenter
import st.babyli.babylist.model.registry.RegItem

// Saves the organized item order; on failure puts the given items back and reports the error.
class SaveOrganizedItemsLambda(
    private val viewModel: OrganizeItemsPresenter,
    private val offset: Int,
    private val limit: Int,
    private val items: List<RegItem>
) : suspend () -> Unit {

    override suspend fun invoke() {
        val isLoading = viewModel.isLoading
        val sessionStore = viewModel.sessionStore
        val categoryId = viewModel.selectedCategory.value.id

        // offset and limit are passed on unchanged; the category id is read at call time.
        sessionStore.reorderItem(offset, limit, categoryId)
            .onSuccess {
                isLoading.value = false
            }
            .onFailure { error ->
                Snapshot.withMutableSnapshot {
                    // Both writes in one mutable snapshot become visible together, so the restored
                    // items never appear while loading is still set.
                    viewModel.pendingCategoryChoice.value = items
                    isLoading.value = false
                }
                // Reported after the snapshot has been applied.
                viewModel.errorReporter.report(error)
            }
    }
}
