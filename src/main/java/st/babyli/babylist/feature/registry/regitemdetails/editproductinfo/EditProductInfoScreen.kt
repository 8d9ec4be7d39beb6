/*
 * Defines the parcelable navigation target with the product's initial title, price, image URLs and
 * edit permissions. It also defines the UI state the presenter emits, the events the UI sends back
 * through eventSink, and the result returned when the screen is popped.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import androidx.compose.ui.text.input.TextFieldValue
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class EditProductInfoScreen(
    val title: String,
    val price: String,
    val imageUrl: String?,
    val tempPhotoUrl: String?,
    val showPrice: Boolean,
    val canEditPrice: Boolean,
    val canEditTitle: Boolean,
) : Screen {
    /**
     * price is a TextFieldValue, unlike the screen's plain String, so the field keeps cursor and
     * selection alongside the digits-only text.
     */
    data class EditProductInfoState(
        val imageUrl: String?,
        val tempPhotoUrl: String?,
        val showPrice: Boolean,
        val isLoading: Boolean,
        val title: String,
        val price: TextFieldValue,
        val isPriceValid: Boolean,
        val isTitleValid: Boolean,
        val isPriceEditable: Boolean,
        val isTitleEditable: Boolean,
        val showUnsavedChangesDialog: Boolean,
        val showEditPhotoOptionsMenu: Boolean,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data class TitleUpdated(val titleInput: String) : Event
        data class PriceUpdated(val priceInput: String) : Event
        data object ChooseFromPhotosClicked : Event
        data object SaveClicked : Event
        data object BackPressed : Event
        data object UpdatePhotoClicked : Event
        data object RemovePhotoClicked : Event
        data object DoNotSaveClicked : Event
        data object DismissDialog : Event
    }

    /**
     * Handed back to the caller on pop with the edited values, and parcelable like the screen.
     */
    @Parcelize
    data class Result(
        val title: String,
        val price: String,
        val imageUrl: String?,
        val tempPhotoUrl: String?,
    ) : PopResult
}
