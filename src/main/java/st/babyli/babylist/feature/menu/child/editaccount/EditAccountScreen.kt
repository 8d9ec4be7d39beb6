package st.babyli.babylist.feature.menu.child.editaccount

import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import unnamed.j13
import unnamed.qre

@Parcelize
data object EditAccountScreen : qre {
    data class State(
        val state: MenuState = MenuState(isLoading = true),
    ) : j13
}
