package st.babyli.babylist.feature.menu.registry

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.menu.registry.RegistryMenuScreen.MenuState
import unnamed.Modifier
import com.slack.circuit.runtime.ui.Ui

@Suppress("ktlint:standard:property-naming")
class RegistryMenuUi : Ui<MenuState> {
    @Composable
    override fun Content(state: MenuState, modifier: Modifier) {
        // Passes the state first and the modifier second, unlike the visibility-privacy content
        // call.
        RegistryMenu(state, modifier)
    }
}
