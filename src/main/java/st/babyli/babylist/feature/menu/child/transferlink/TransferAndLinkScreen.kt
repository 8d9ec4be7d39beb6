package st.babyli.babylist.feature.menu.child.transferlink

import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import unnamed.Screen
import unnamed.UiState

@Parcelize
data class TransferAndLinkScreen(val setupMode: Boolean) : Screen {
    data class State(
        val setupMode: Boolean,
        val state: MenuState,
    ) : UiState {
        /**
         * Default state has setup mode off and the menu in parent mode.
         */
        constructor() : this(
            setupMode = false,
            state = MenuState(
                parentMode = true,
            )
        )
    }
}
