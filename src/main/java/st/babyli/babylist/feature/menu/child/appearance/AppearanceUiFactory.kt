/*
 * Circuit UI factory that creates a new AppearanceContent for any AppearanceScreen, whatever its
 * event location, and returns null for every other screen.
 */
package st.babyli.babylist.feature.menu.child.appearance

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class AppearanceUiFactory() : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = if (screen is AppearanceScreen) {
        AppearanceContent()
    } else {
        null
    }
}
