package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.registry.RegItem
import timber.log.Timber

/**
 * Removes the registry item [regItemId] from the registry, then from the loaded list; the list
 * left is the result (empty when nothing is loaded).
 */
class LoadItemPageLambda(
    private val viewModel: RegItemListViewModel,
    private val regItemId: Int,
) : suspend (CoroutineScope) -> Result<List<RegItem>> {
    override suspend fun invoke(scope: CoroutineScope): Result<List<RegItem>> {
        return viewModel.regItemApi.deleteRegItem(regItemId).map {
            val items = viewModel.getItems()
            val remaining = items.orEmpty().filter { it.id != regItemId }
            if (items != null) {
                viewModel.onSuccess(remaining, viewModel.currentState.hasMorePages)
            }
            remaining
        }.onFailure {
            Timber.d(it)
        }
    }
}
