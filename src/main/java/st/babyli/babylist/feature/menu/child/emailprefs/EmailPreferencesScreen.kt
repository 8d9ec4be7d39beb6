/*
 * Declares the parcelable email preferences screen key and its UI state, which wraps a menu state
 * that defaults to a fresh instance.
 */
package st.babyli.babylist.feature.menu.child.emailprefs

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import unnamed.MenuState
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Keep
@Parcelize
data object EmailPreferencesScreen : Screen {
    @Keep
    data class State(
        val state: MenuState = MenuState()
    ): CircuitUiState
}
