/*
 * Finishes a quick-add: it asks the presenter's handler to add the tapped tile, then clears the
 * loading flag, then shows the outcome if there is one.
 */
package st.babyli.babylist.feature.home.products

import androidx.compose.runtime.MutableState
import unnamed.ContextProvider
import unnamed.DirectAddToRegistryHandler

class QuickAddContinuation(
    private val presenter: HomeProductsPresenter,
    private val event: HomeProductsScreen.Event,
    private val isLoadingState: MutableState<Boolean>,
    private val scope: ContextProvider,
) {
    suspend fun run() {
        val quickAddHandler = presenter.quickAddHandler
        // Callers must pass a QuickAddClicked event; any other event makes this cast throw.
        val quickAddEvent = event as HomeProductsScreen.Event.QuickAddClicked
        val result = quickAddHandler.addFromProductTile(quickAddEvent.product)
        // Cleared before the null check, so a null result still ends the loading state.
        isLoadingState.value = false
        if (result != null) {
            DirectAddToRegistryHandler.showResult(quickAddHandler, result, scope)
        }
    }
}
