/*
 * Gives Circuit a new ShowerDetailUi for any ShowerDetailScreen, and null for other screens.
 */
package st.babyli.babylist.feature.menu.child.shower.detail

import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class ShowerDetailUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is ShowerDetailScreen -> ShowerDetailUi()
        else -> null
    }
}
