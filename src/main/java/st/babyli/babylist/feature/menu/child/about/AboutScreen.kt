/*
 * Parcelable Circuit screen key for the about page; its state wraps only a menu state.
 */
package st.babyli.babylist.feature.menu.child.about

import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object AboutScreen : Screen {
    /**
     * The default menu state has saving off, which matches the state AboutPresenter builds.
     */
    data class State(
        val state: MenuState = MenuState(isSaveEnabled = false)
    ) : CircuitUiState
}
