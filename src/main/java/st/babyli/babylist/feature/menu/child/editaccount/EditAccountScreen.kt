package st.babyli.babylist.feature.menu.child.editaccount

import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import unnamed.j13
import unnamed.Screen

@Parcelize
data object EditAccountScreen : Screen {
    data class State(
        val state: MenuState = MenuState(isLoading = true),
    ) : j13
}
