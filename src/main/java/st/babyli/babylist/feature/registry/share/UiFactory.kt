package st.babyli.babylist.feature.registry.share

import unnamed.CircuitContext
import unnamed.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactory : Ui.Factory {
    /**
     * Null for other screens lets another factory supply their UI.
     */
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when (screen) {
        is ShareRegistryScreen -> ShareRegistryUiImpl()
        else -> null
    }
}
