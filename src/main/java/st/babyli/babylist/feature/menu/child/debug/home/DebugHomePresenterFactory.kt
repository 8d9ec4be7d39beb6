/*
 * Maps DebugHomeScreen to a new DebugHomeContent and returns null for every other screen, so
 * Circuit can try its other factories.
 */
package st.babyli.babylist.feature.menu.child.debug.home

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class DebugHomePresenterFactory : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext) = when (screen) {
        DebugHomeScreen -> DebugHomeContent()
        else -> null
    }
}
