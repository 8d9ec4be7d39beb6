/*
 * Maps DebugDeeplinksScreen to a Ui that renders DebugDeeplinksUi with the presenter's state and
 * the modifier Circuit passes in. Any other screen gets null, so another factory can handle it.
 */
package st.babyli.babylist.feature.menu.child.debug.deeplinks

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

/**
 * Creates the UI for [DebugDeeplinksScreen] and nothing else.
 */
class DebugDeeplinksUiFactory : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        if (screen == DebugDeeplinksScreen) {
            return ui<DebugDeeplinksScreen.State> { state, modifier ->
                DebugDeeplinksUi(modifier, state)
            }
        }
        return null
    }
}
