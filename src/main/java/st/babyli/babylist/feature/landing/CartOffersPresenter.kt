/*
 * Lists the landing screen's UI events, one per tappable control, which the landing composables
 * send through the state's event sink.
 */
package st.babyli.babylist.feature.landing

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface CartOffersPresenter : CircuitUiEvent {
    data object DebugMenuClicked : CartOffersPresenter

    data object FindRegistryClicked : CartOffersPresenter

    data object LogInClicked : CartOffersPresenter

    data object SignUpClicked : CartOffersPresenter
}
