/*
 * Parcelable Circuit screen for editing cash fund preferences, holding the state the presenter
 * emits and the events the UI sends back through eventSink.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.CashFundPreferences.PaymentPreference

@Parcelize
class EditCashFundPreferencesScreen : Screen {

    /**
     * fieldErrors is keyed by field name, and hasSavedPreference comes from the saved preferences,
     * not from the edits.
     */
    data class EditCashFundPrefsState(
        val isLoading: Boolean,
        val showUnsavedChangesModal: Boolean,
        val showNoSelectionError: Boolean,
        val hasSavedPreference: Boolean,
        val paymentPrefs: List<PaymentPreference>,
        val fieldErrors: Map<String, String>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {

        /**
         * index is the position in paymentPrefs that preference replaces.
         */
        data class PaymentPreferenceUpdated(
            val index: Int,
            val preference: PaymentPreference,
        ) : Event

        data object LoadInitialData : Event

        data object BackPressed : Event

        data object SaveClicked : Event

        data object DoNotSaveClicked : Event

        data object DismissDialog : Event
    }
}
