/*
 * Maps a DebugSharedPreferencesScreen to a Ui that renders its state with
 * DebugSharedPreferencesUi, and returns null for any other screen so another factory can handle
 * it.
 */
package st.babyli.babylist.feature.menu.child.debug.sharedpreferences

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class UiFactory : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is DebugSharedPreferencesScreen -> ui<DebugSharedPreferencesScreen.DebugSharedPreferencesState> { state, modifier ->
            DebugSharedPreferencesUi(modifier = modifier, state = state)
        }
        else -> null
    }
}
