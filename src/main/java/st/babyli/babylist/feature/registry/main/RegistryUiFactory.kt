package st.babyli.babylist.feature.registry.main

import com.slack.circuit.runtime.ui.Ui
import javax.inject.Provider
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

/**
 * Supplies the registry screen's Ui. The Ui needs the activity's app bar and bottom bar, so the
 * activity component builds it: each RegistryScreen gets one from [uiProvider].
 */
class RegistryUiFactory(
    private val uiProvider: Provider<RegistryContentRenderer>,
) : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is RegistryScreen) uiProvider.get() else null
}
