/*
 * UI events a feature-flag screen can emit. They set a flag's dev value, toggle a row open or
 * closed, reset one flag by key, or reset all flags.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface FeatureFlagAction : CircuitUiEvent {
    data class OnUpdateFeatureFlag(val key: String, val newDevValue: Any) : FeatureFlagAction
    data class OnToggleExpandRow(val key: String) : FeatureFlagAction
    data class OnResetFeatureFlag(val key: String) : FeatureFlagAction
    data object OnResetAllFeatureFlags : FeatureFlagAction
}
