package st.babyli.babylist.feature.menu.child.about

import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import unnamed.Screen
import unnamed.UiState

@Parcelize
data object AboutScreen : Screen {
    data class State(
        val state: MenuState = MenuState(isSaveEnabled = false)
    ) : UiState
}
