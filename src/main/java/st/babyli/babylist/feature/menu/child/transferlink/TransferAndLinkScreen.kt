/*
 * Describes the transfer-and-link intro destination, keyed by setupMode, and its state, which
 * pairs that flag with a menu state. The no-argument constructor gives setupMode false and a
 * parent-mode menu state.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class TransferAndLinkScreen(val setupMode: Boolean) : Screen {
    data class State(
        val setupMode: Boolean,
        val state: MenuState,
    ) : CircuitUiState {
        constructor() : this(
            setupMode = false,
            state = MenuState(
                parentMode = true,
            )
        )
    }
}
