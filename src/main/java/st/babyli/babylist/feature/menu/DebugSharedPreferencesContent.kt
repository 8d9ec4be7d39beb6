/*
 * Circuit UI for the menu screen state; it hands the modifier and state straight to MenuUi for
 * rendering.
 */
package st.babyli.babylist.feature.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class DebugSharedPreferencesContent : Ui<MenuScreen.MenuState> {
    @Composable
    override fun Content(
        state: MenuScreen.MenuState,
        modifier: Modifier
    ) = MenuUi(modifier, state)
}
