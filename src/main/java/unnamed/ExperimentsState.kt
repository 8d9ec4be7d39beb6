/*
 * Circuit UI state for the experiments list: the items, expansion flags keyed by string, and the
 * sink that receives actions.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiState

data class ExperimentsState(
    val experiments: List<ExperimentItem.Experiment2>,
    val expandedRows: Map<String, Boolean>,
    val eventSink: (ExperimentsAction) -> Unit
) : CircuitUiState {

    override fun toString(): String =
        "State(experiments=$experiments, expandedRows=$expandedRows, eventSink=$eventSink)"
}
