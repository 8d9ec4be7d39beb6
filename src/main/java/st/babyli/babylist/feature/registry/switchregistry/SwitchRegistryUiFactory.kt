/*
 * Maps Circuit screens to their UI. Only a `SwitchRegistryScreen` gets a content instance; for any
 * other screen it returns null, so Circuit can ask other factories.
 */
package st.babyli.babylist.feature.registry.switchregistry

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class SwitchRegistryUiFactory : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is SwitchRegistryScreen -> SwitchRegistryContent()
        else -> null
    }

    private class SwitchRegistryContent : Ui<SwitchRegistryScreen.State> {

        @Composable
        override fun Content(state: SwitchRegistryScreen.State, modifier: Modifier) {
            // A stateless wrapper; all rendering happens in `SwitchRegistryUi`.
            SwitchRegistryUi(modifier = modifier, state = state)
        }
    }
}
