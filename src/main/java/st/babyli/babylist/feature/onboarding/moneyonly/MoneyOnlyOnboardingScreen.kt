/*
 * Defines the parcelable Circuit screen key for money-only onboarding, its state that carries only
 * the event sink, and the four user events the presenter routes.
 */
package st.babyli.babylist.feature.onboarding.moneyonly

import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data object MoneyOnlyOnboardingScreen : Screen {
    data class State(
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object BackClicked : Event

        data object StartRegistryClicked : Event

        data object StartWishlistClicked : Event

        data object ManageFundsOnWebClicked : Event
    }
}
