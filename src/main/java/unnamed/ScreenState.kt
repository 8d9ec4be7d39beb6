package unnamed

import com.slack.circuit.runtime.CircuitUiState

/**
 * The debug menu's feature flags section: each boolean flag with the values it could take and the
 * one in use, and the overrides shown for the session (dismissing one removes it).
 */
data class ScreenState(
    val flags: List<ExperimentItem.FeatureFlag2>,
    val overrides: Map<String, Boolean>,
    val onDismiss: (String) -> Unit,
) : CircuitUiState
