package st.babyli.babylist.feature.registry.pauseresume.resume.journey

import com.slack.circuit.runtime.ui.Ui

class ResumeJourneyUiFactory : Ui.Factory {
    /**
     * Returning null for other screens lets another factory supply their UI.
     */
    override fun create(
        screen: unnamed.Screen,
        context: unnamed.CircuitContext,
    ): Ui<*>? = when (screen) {
        is ResumeJourneyScreen -> ResumeJourneyContent()
        else -> null
    }
}
