/*
 * Declares the Circuit screen for the home product section, the state the presenter returns, and
 * the events the UI sends back through eventSink.
 */
package st.babyli.babylist.feature.home.products

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.product.ProductTileModel
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
class HomeProductsScreen : Screen {

    /**
     * The title and slug are null, and the product list is empty, when no HomeProducts item is
     * loaded.
     */
    data class ProductsState(
        val isLoading: Boolean,
        val sectionTitle: String?,
        val categorySlug: String?,
        val products: ImmutableList<ProductTileModel>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object ViewAllClicked : Event

        data class CardClicked(val product: ProductTileModel, val index: Int) : Event

        data class QuickAddClicked(val product: ProductTileModel) : Event
    }
}
