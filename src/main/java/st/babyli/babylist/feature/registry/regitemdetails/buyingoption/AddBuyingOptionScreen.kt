/*
 * Describes a Circuit screen for a registry item's buying option: the events its UI sends, the
 * state it renders and the result returned to the caller on pop. Events travel back through the
 * state's onEvent callback.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.SecondaryLink
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import androidx.compose.ui.text.input.TextFieldValue
import com.slack.circuit.runtime.CircuitUiState

/**
 * Parcelize makes the screen, with its RegItem and nullable SecondaryLink, writable into a Bundle
 * so it can be saved and restored.
 */
@Parcelize
data class AddBuyingOptionScreen(
    val regItem: RegItem,
    val secondaryLink: SecondaryLink?,
) : Screen, Parcelable {

    sealed interface AddBuyingOptionEvent : CircuitUiEvent {
        data object BackPressed : AddBuyingOptionEvent
        data class ProductLinkUpdated(val productLink: String) : AddBuyingOptionEvent
        /**
         * Price is a TextFieldValue, which keeps cursor and selection along with the text, while
         * productLink is a plain String.
         */
        data class PriceUpdated(val price: TextFieldValue) : AddBuyingOptionEvent
        data object Delete : AddBuyingOptionEvent
        data object Save : AddBuyingOptionEvent
    }

    data class AddBuyingOptionState(
        val isLoading: Boolean,
        val titleResId: Int,
        val productLink: String,
        val showProductLinkError: Boolean,
        val price: TextFieldValue,
        val showPriceError: Boolean,
        val showDeleteButton: Boolean,
        val onEvent: (AddBuyingOptionEvent) -> Unit,
    ) : CircuitUiState

    @Parcelize
    sealed interface AddBuyingOptionResult : PopResult, Parcelable {
        data class Saved(
            val regItem: RegItem,
            val snackbarMessage: String,
            val updatedSecondaryLinks: List<SecondaryLink>,
        ) : AddBuyingOptionResult

        data class Dismissed(
            val regItem: RegItem,
        ) : AddBuyingOptionResult

        /**
         * Unlike Saved and Dismissed, Deleted returns no RegItem, only the message and the updated
         * link list.
         */
        data class Deleted(
            val snackbarMessage: String,
            val updatedSecondaryLinks: List<SecondaryLink>,
        ) : AddBuyingOptionResult
    }
}
