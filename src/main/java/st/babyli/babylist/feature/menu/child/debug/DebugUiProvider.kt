/*
 * Supplies the Ui for DebugScreen: create returns a fresh DebugUi wrapper for that screen and null
 * otherwise. The wrapper's Content forwards state and modifier to the DebugUi composable function.
 */
package st.babyli.babylist.feature.menu.child.debug

import androidx.compose.runtime.Composable

import com.slack.circuit.runtime.CircuitContext
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class DebugUiProvider : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? {
        return when (screen) {
            DebugScreen -> DebugUi()
            else -> null
        }
    }

    class DebugUi : Ui<DebugScreen.State> {

        @Composable
        override fun Content(
            state: DebugScreen.State,
            modifier: Modifier,
        ) {
            // Resolves to the composable function taking state and modifier, not this class's
            // constructor, which takes no arguments.
            DebugUi(
                modifier = modifier,
                state = state,
            )
        }
    }
}
