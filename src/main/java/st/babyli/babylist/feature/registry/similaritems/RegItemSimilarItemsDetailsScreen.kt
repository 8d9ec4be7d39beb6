package st.babyli.babylist.feature.registry.similaritems

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.StockStatus
import st.babyli.babylist.model.catalog.CatalogItem
import unnamed.AnnotatedText2
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

/**
 * The presenter copies the title, image, stock status, discontinued flag and purchased quantity
 * straight into State, so these arguments must already hold display values.
 */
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
    data class State(
        val title: String,
        val imageUrl: String?,
        val outOfStockText: AnnotatedText2?,
        val isDiscontinued: Boolean,
        val isLoading: Boolean,
        val similarItems: List<CatalogItem>,
        val selectedItemId: Int?,
        val showSaveError: Boolean,
        val showDialog: Boolean,
        val purchasedQuantity: Int,
        val eventSink: (Event) -> Unit,
    ) : UiState

    sealed interface Event : NavigationTarget {
        data class ItemSelected(val itemId: Int) : Event
        data class ImageClicked(val itemId: Int) : Event
        data object ConfirmReplaceClicked : Event
        data object CloseDialogRequested : Event
        data object SaveClicked : Event
        data object BackClicked : Event
    }
}
