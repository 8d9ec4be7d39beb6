/*
 * Gives Circuit a new ResumeAddressRenderer for ResumeAddressScreen and null for other screens,
 * matching the presenter factory's key.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.address

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ResumeAddressUiFactory @Inject constructor() : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? {
        return when (screen) {
            ResumeAddressScreen -> ResumeAddressRenderer()
            else -> null
        }
    }
}
