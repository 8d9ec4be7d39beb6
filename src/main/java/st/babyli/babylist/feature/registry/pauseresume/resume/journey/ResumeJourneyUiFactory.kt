package st.babyli.babylist.feature.registry.pauseresume.resume.journey

import com.slack.circuit.runtime.ui.Ui

class ResumeJourneyUiFactory : unnamed.Ui.Factory {
    /**
     * Returning null for other screens lets another factory supply their UI.
     */
    override fun createUi(
        screen: unnamed.Screen,
        context: unnamed.CircuitContext,
    ): unnamed.Ui<*>? = when (screen) {
        is ResumeJourneyScreen -> ResumeJourneyContent()
        else -> null
    }
}
