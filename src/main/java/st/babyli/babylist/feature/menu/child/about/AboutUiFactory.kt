/*
 * Circuit UI factory that returns a new AboutContent only when asked for AboutScreen, and null for
 * any other screen so another factory can handle it.
 */
package st.babyli.babylist.feature.menu.child.about

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class AboutUiFactory() : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = if (screen == AboutScreen) {
        AboutContent()
    } else {
        null
    }
}
