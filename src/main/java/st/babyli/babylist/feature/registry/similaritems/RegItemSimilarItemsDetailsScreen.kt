/*
 * Defines the navigation arguments for the similar-items details screen, the state rendered from
 * them and the events the UI sends back. The screen is parcelable so Circuit can save and restore
 * it. State copies the screen's title, image, discontinued flag and purchased quantity, and adds
 * fields that change while the screen is shown.
 */
package st.babyli.babylist.feature.registry.similaritems

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.catalog.CatalogItem
import androidx.compose.ui.text.AnnotatedString
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class RegItemSimilarItemsDetailsScreen(
    val regItemId: Int,
    val productId: Int,
    val title: String,
    val imageUrl: String?,
    val stockStatus: StockStatus?,
    val purchasedQuantity: Int,
    val isDiscontinued: Boolean,
) : Screen {
    /**
     * Every field is a plain value snapshot. The UI changes it only by sending events through
     * eventSink.
     */
    data class State(
        val title: String,
        val imageUrl: String?,
        val outOfStockText: AnnotatedString?,
        val isDiscontinued: Boolean,
        val isLoading: Boolean,
        val similarItems: List<CatalogItem>,
        val selectedItemId: Int?,
        val showSaveError: Boolean,
        val showDialog: Boolean,
        val purchasedQuantity: Int,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    /**
     * Two events carry an item id, and the rest are objects without data.
     */
    sealed interface Event : CircuitUiEvent {
        data class ItemSelected(val itemId: Int) : Event
        data class ImageClicked(val itemId: Int) : Event
        data object ConfirmReplaceClicked : Event
        data object CloseDialogRequested : Event
        data object SaveClicked : Event
        data object BackClicked : Event
    }
}
