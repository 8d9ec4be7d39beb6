package st.babyli.babylist.feature.registrydiscountexplainer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import unnamed.SerializableInstant

/**
 * The sheet that explains the registry discount, opened from [eventLocation] (sent with its link
 * clicks and given on to the shop and arrival-date screens it opens).
 */
@Parcelize
data class RegistryDiscountExplainerScreen(
    val eventLocation: EventLocation,
) : Screen, Parcelable {

    sealed interface State : CircuitUiState {
        val eventSink: (Event) -> Unit

        data class Loading(override val eventSink: (Event) -> Unit) : State

        /**
         * The discount's rules for the active registry: the days around the arrival date in which
         * it applies, its value and description, and the buttons shown under them.
         */
        data class Success(
            val currentDate: SerializableInstant,
            val beforeDueDateRange: Int,
            val afterDueDateRange: Int,
            val discountValue: String,
            val discountDescription: String,
            val buttons: List<ButtonKind>,
            override val eventSink: (Event) -> Unit,
        ) : State

        /** The registry could not be had: the sheet has dismissed itself and draws nothing. */
        data class Failure(override val eventSink: (Event) -> Unit) : State

        enum class ButtonKind { BROWSE, EDIT_ARRIVAL_DATE }
    }

    sealed interface Event : CircuitUiEvent {
        data object BrowseShop : Event
        data object AddArrivalDate : Event
        data object Dismiss : Event
    }
}
