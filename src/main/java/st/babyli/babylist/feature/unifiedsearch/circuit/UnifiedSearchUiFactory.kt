/*
 * Maps each UnifiedSearchScreen to a new UnifiedSearchUi, and returns null for any other screen so
 * other factories can handle it.
 */
package st.babyli.babylist.feature.unifiedsearch.circuit

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UnifiedSearchUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is UnifiedSearchScreen -> UnifiedSearchUi()
            else -> null
        }
    }
}
