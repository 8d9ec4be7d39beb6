/*
 * Maps a MenuScreen to a new DebugSharedPreferencesContent, which renders the menu state, and
 * returns null for every other screen.
 */
package st.babyli.babylist.feature.menu

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when (screen) {
        is MenuScreen -> DebugSharedPreferencesContent()
        else -> null
    }
}
