/*
 * UI state for landing: whether the debug button shows, plus a LandingEvent sink.
 */
package unnamed

import st.babyli.babylist.feature.landing.LandingEvent
import com.slack.circuit.runtime.CircuitUiState

data class LandingState(
    val showDebugButton: Boolean,
    val eventSink: (LandingEvent) -> Unit,
) : CircuitUiState
