/*
 * Maps DebugFeedScreen to a new DebugFeedContent and returns null for any other screen, so Circuit
 * moves on to its other factories.
 */
package st.babyli.babylist.feature.menu.child.debug.feed

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class DebugFeedPresenterFactory : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext) = when (screen) {
        DebugFeedScreen -> DebugFeedContent()
        else -> null
    }
}
