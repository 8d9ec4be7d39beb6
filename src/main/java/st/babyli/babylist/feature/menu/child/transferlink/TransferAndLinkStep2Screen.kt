/*
 * Describes the second transfer-and-link destination, keyed by isTransfer, and its state, which
 * combines that flag with a menu state. The no-argument constructor yields isTransfer false and
 * parentMode false.
 */
package st.babyli.babylist.feature.menu.child.transferlink

import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class TransferAndLinkStep2Screen(val isTransfer: Boolean) : Screen {
    data class State(
        val isTransfer: Boolean,
        val state: MenuState,
    ) : CircuitUiState {
        constructor() : this(
            isTransfer = false,
            state = MenuState(
                parentMode = false,
            ),
        )
    }
}
