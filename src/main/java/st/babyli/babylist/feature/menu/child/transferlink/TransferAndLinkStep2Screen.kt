package st.babyli.babylist.feature.menu.child.transferlink

import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class TransferAndLinkStep2Screen(val isTransfer: Boolean) : Screen {
    data class State(
        val isTransfer: Boolean,
        val state: MenuState,
    ) : UiState {
        /**
         * Default state is not a transfer, with the menu out of parent mode.
         */
        constructor() : this(
            isTransfer = false,
            state = MenuState(
                parentMode = false,
            ),
        )
    }
}
