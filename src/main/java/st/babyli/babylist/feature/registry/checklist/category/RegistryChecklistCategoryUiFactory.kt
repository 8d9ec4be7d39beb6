package st.babyli.babylist.feature.registry.checklist.category

import com.slack.circuit.runtime.ui.Ui
import javax.inject.Provider
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

/**
 * Supplies the checklist category screen's Ui. The Ui needs the activity's app bar and bottom bar, so the activity
 * component builds it: each RegistryChecklistCategoryScreen gets one from [uiProvider].
 */
class RegistryChecklistCategoryUiFactory(
    private val uiProvider: Provider<RegistryChecklistCategoryUi>,
) : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? =
        if (screen is RegistryChecklistCategoryScreen) uiProvider.get() else null
}
