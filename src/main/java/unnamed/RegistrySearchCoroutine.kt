/*
 * Adds the item's product to the cart from the registry location and clears the presenter's
 * loading flag on both success and failure.
 */
package unnamed

import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter
import st.babyli.babylist.model.registry.RegItem

class RegistrySearchCoroutine(
    private val viewModel: RegistrySearchPresenter,
    private val item: RegItem,
    private val scope: ContextProvider
) {

    suspend fun run() {
        val loadingStateFlow = viewModel.loadingState
        val cartUtils = viewModel.sessionStore
        cartUtils.addToCart(item.productId, fromLocation = AnalyticsEvents.EventLocation.REGISTRY)
            .onSuccess {
                loadingStateFlow.value = false
                // On success, a snackbar for ItemAddedToCart with this item is passed to
                // collectEvents with the given scope.
                viewModel.collectEvents(SettingsLoader(viewModel.coroutineScope).toSnackbar(RegistryChange.ItemAddedToCart(item), null), scope)
            }
            .onFailure {
                loadingStateFlow.value = false
            }
    }
}
