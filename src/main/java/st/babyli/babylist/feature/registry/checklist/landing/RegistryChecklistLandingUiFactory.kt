package st.babyli.babylist.feature.registry.checklist.landing

import com.slack.circuit.runtime.ui.Ui
import javax.inject.Provider
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

/**
 * Supplies the checklist landing screen's Ui. The Ui needs the activity's app bar and bottom bar, so the activity
 * component builds it: each RegistryChecklistLandingScreen gets one from [uiProvider].
 */
class RegistryChecklistLandingUiFactory(
    private val uiProvider: Provider<LandingContentUi>,
) : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is RegistryChecklistLandingScreen) uiProvider.get() else null
}
