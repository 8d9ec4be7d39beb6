/*
 * UI state for the feature flag list: rows, per-key expansion flags and an action sink.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiState

data class State(
    val featureFlags: List<FeatureFlagRow.Item>,
    val expandedRows: Map<String, Boolean>,
    val eventSink: (FeatureFlagAction) -> Unit
) : CircuitUiState
