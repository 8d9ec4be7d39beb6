/*
 * Defines the parcelable screen key, UI state, UI events and result types for an order's options
 * bottom sheet, along with the enum of options it can show. The screen carries a single canCancel
 * flag. The state pairs a cancel-button flag with an event sink. Choosing an option or dismissing
 * the sheet is modelled both as an event and as a SheetResult.
 */
package st.babyli.babylist.feature.orders.details

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import st.babyli.babylist.R

/**
 * Screen that shows a bottom sheet with the available options for an order on the order details page.
 */
@Parcelize
data class OrderDetailsOptionsBottomSheetScreen(
    val canCancel: Boolean,
) : Screen {

    data class OptionsSheetState(
        val showCancelButton: Boolean,
        val eventSink: (OptionsSheetEvent) -> Unit,
    ) : CircuitUiState {
        companion object {
            /**
             * Fixed order of the listed options; CancelOrder is not in this list, so the list
             * alone never offers it.
             */
            val options = listOf(
                SheetOption.PaymentDetails,
                SheetOption.GetHelp,
                SheetOption.StartReturn,
            )
        }
    }

    sealed interface OptionsSheetEvent : CircuitUiEvent {
        data class OptionSelected(val option: SheetOption) : OptionsSheetEvent
        data object Dismiss : OptionsSheetEvent
    }

    /**
     * Mirrors the two events, with Dismissed matching Dismiss, as a type kept apart from
     * CircuitUiEvent.
     */
    sealed interface SheetResult {
        data class OptionSelected(val option: SheetOption) : SheetResult
        data object Dismissed : SheetResult
    }

    /**
     * Represents the options that can be displayed on the order details page.
     */
    @Immutable
    enum class SheetOption(@param:StringRes val labelRes: Int) {
        PaymentDetails(R.string.order_details_options_bottom_sheet_screen_068c),
        GetHelp(R.string.order_details_options_bottom_sheet_screen),
        StartReturn(R.string.order_details_options_bottom_sheet_screen_08cb),
        CancelOrder(R.string.cancel_label),
    }
}
