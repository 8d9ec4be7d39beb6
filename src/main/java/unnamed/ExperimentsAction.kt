/*
 * Circuit UI events that update, reset one or all, or expand rows of experiments, each keyed by
 * its string key.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface ExperimentsAction: CircuitUiEvent {
    data class OnUpdateExperiment(val key: String, val newDevValue: Any) : ExperimentsAction
    data class OnResetExperiment(val key: String) : ExperimentsAction
    data object OnResetAllExperiments : ExperimentsAction
    data class OnToggleExpandRow(val key: String) : ExperimentsAction
}
