package st.babyli.babylist.feature.menu.child.appearance

import unnamed.CircuitContext
import unnamed.Screen
import com.slack.circuit.runtime.ui.Ui

class AppearanceUiFactory() : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = if (screen is AppearanceScreen) {
        AppearanceContent()
    } else {
        null
    }
}
