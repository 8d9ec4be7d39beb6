/*
 * Supplies ResumeJourneyContent for a ResumeJourneyScreen and null for any other screen, so
 * Circuit can try its other UI factories.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.journey

import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext

class ResumeJourneyUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = when (screen) {
        is ResumeJourneyScreen -> ResumeJourneyContent()
        else -> null
    }
}
