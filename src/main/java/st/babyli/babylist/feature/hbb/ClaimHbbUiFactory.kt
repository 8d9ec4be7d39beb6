/*
 * Gives Circuit a new ClaimHbbUi for a ClaimHbbScreen and null for every other screen.
 */
package st.babyli.babylist.feature.hbb

import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class ClaimHbbUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is ClaimHbbScreen) ClaimHbbUi() else null
}
