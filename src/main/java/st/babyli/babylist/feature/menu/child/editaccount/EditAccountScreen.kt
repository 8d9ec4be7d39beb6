/*
 * Declares the parcelable edit-account screen key and its UI state, which by default holds a menu
 * state that is still loading.
 */
package st.babyli.babylist.feature.menu.child.editaccount

import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data object EditAccountScreen : Screen {
    data class State(
        val state: MenuState = MenuState(isLoading = true),
    ) : CircuitUiState
}
