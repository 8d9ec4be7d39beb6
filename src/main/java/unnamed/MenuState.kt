package unnamed

import com.slack.circuit.runtime.CircuitUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The state every menu child screen shares (built by [MenuChildPresenter]): its toolbar (loading,
 * save enabled, back arrow shown), whether it runs as a parent's step, the back/save effects the screen's form
 * collects, the sink for the toolbar's events, and the sink for what the screen's hosted form asks
 * (navigate, answer, turn the save on or off).
 */
data class MenuState(
    val isLoading: Boolean = false,
    val isSaveEnabled: Boolean = false,
    val parentMode: Boolean = false,
    val showBackButton: Boolean = true,
    val events: Flow<BackPressAction> = emptyFlow(),
    val eventSink: (MenuChildEvent) -> Unit = {},
    val onStateEvent: (BaseNavFragment.NavAction) -> Unit = {},
) : CircuitUiState
