package unnamed

import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiState

/**
 * What the API switcher shows: the known environments, the chosen one, the URL being edited and
 * the message about it (null when there is none).
 */
data class ApiSwitcherState(
    val environments: ImmutableList<ApiOption>,
    val selectedEnvironment: ApiOption,
    val baseUrl: String,
    val customUrlDraft: String?,
    val onEnvironmentSelected: (ApiOption?) -> Unit,
) : CircuitUiState
