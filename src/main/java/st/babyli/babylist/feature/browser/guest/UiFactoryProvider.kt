/*
 * Supplies Circuit with the composable UI for RegistryGuestBrowserScreen. create returns a new
 * renderer for that screen and null for any other screen. The renderer only forwards the state and
 * modifier to RegistryGuestBrowserUi.
 */
package st.babyli.babylist.feature.browser.guest

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.CircuitContext
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactoryProvider : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when {
        screen is RegistryGuestBrowserScreen -> ContentRenderer()
        else -> null
    }

    private class ContentRenderer : Ui<RegistryGuestBrowserScreen.State> {
        @Composable
        override fun Content(
            state: RegistryGuestBrowserScreen.State,
            modifier: Modifier,
        ) {
            RegistryGuestBrowserUi(
                state = state,
                modifier = modifier
            )
        }
    }
}
