package st.babyli.babylist.feature.registry.checklist.additem

import com.slack.circuit.runtime.ui.Ui
import javax.inject.Provider
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

/**
 * Supplies the checklist add-item screen's Ui. The Ui needs the activity's app bar and bottom bar, so the activity
 * component builds it: each RegistryChecklistAddItemScreen gets one from [uiProvider].
 */
class RegistryChecklistAddItemUiFactory(
    private val uiProvider: Provider<RegistryChecklistAddItemUi>,
) : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is RegistryChecklistAddItemScreen) uiProvider.get() else null
}
