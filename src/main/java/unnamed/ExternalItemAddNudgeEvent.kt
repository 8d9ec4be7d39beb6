package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

/**
 * What the external-item nudge sheet reports: its close button (Dismiss) or its call-to-action
 * (Clickable).
 */
sealed interface ExternalItemAddNudgeEvent : CircuitUiEvent {
    data object Dismiss : ExternalItemAddNudgeEvent

    data object Clickable : ExternalItemAddNudgeEvent
}
