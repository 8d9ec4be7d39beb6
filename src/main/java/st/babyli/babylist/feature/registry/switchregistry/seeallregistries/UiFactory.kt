/*
 * Maps a SeeAllRegistriesScreen to a Ui that renders its State with SeeAllRegistriesUi. Other
 * screens get null, so Circuit can try another factory.
 */
package st.babyli.babylist.feature.registry.switchregistry.seeallregistries

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class UiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is SeeAllRegistriesScreen -> ui<SeeAllRegistriesScreen.State> { state, modifier ->
                SeeAllRegistriesUi(state, modifier)
            }
            else -> null
        }
    }
}
