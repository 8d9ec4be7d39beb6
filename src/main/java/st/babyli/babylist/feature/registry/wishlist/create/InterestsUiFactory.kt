/*
 * Gives Circuit the UI for InterestsScreen, which renders its State with InterestsUi and the
 * supplied modifier; any other screen returns null so a different Ui.Factory can match.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

internal class InterestsUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is InterestsScreen -> ui<InterestsScreen.State> { state, modifier ->
                InterestsUi(state, modifier)
            }
            else -> null
        }
    }
}
