package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay

import androidx.compose.ui.text.AnnotatedString
import com.slack.circuit.runtime.CircuitUiState
import st.babyli.babylist.model.registry.CashFundPaymentMethod
import st.babyli.babylist.model.registry.RegItemType
import androidx.compose.ui.text.input.TextFieldValue

/**
 * What the mark-as-purchased overlay is opened on: the item, its type (which picks the overlay's
 * presenter), the quantity the registry still asks for and, for a group gift, its price.
 */
data class MarkAsPurchasedOverlayScreen(
    val regItemType: RegItemType,
    val regItemId: Int,
    val requestedQuantity: Int,
    val price: Double? = null,
) {
    sealed interface Event {
        /** The purchaser's name as typed. */
        data class MarkPurchase(val reservation: TextFieldValue) : Event

        data object Submit : Event
    }

    /** The events one kind of overlay adds to the shared ones. */
    interface MarkAsPurchasedOverlayEvent : Event

    sealed interface State : CircuitUiState {
        val selectedItem: TextFieldValue
        val itemNameBlank: Boolean
        val submitting: Boolean
        val eventSink: (Event) -> Unit

        data class Product(
            override val selectedItem: TextFieldValue,
            val dialogShown: Boolean,
            override val itemNameBlank: Boolean,
            override val eventSink: (Event) -> Unit,
            val selectedOption: RadioOption?,
            val optionMissing: Boolean,
            val quantity: Int,
            val hasQuantity: Boolean,
            val isGroupRegistry: Boolean,
            val groupGiftOption: Boolean,
            val groupGiftPrompted: Boolean,
            val purchasePriceTotal: AnnotatedString?,
        ) : State {
            override val submitting: Boolean get() = dialogShown

            /** Who the item was purchased by: the user, someone they name, or a giver it is reserved for. */
            enum class RadioOption { Self, Other, Gift }
        }

        data class Favor(
            override val selectedItem: TextFieldValue,
            override val itemNameBlank: Boolean,
            override val submitting: Boolean,
            override val eventSink: (Event) -> Unit,
            val quantity: Int,
        ) : State

        data class CashFund(
            override val selectedItem: TextFieldValue,
            override val itemNameBlank: Boolean,
            override val submitting: Boolean,
            override val eventSink: (Event) -> Unit,
            val amountInput: TextFieldValue,
            val paymentMethod: CashFundPaymentMethod?,
            val amountBlank: Boolean,
            val amountNotNumeric: Boolean,
        ) : State
    }
}
