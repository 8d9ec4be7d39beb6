/*
 * Maps ShoeSizeScreen to a new ShoeSizeContent for Circuit and returns null for any other screen,
 * leaving it to other factories.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class ShoeSizeUiFactory: Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is ShoeSizeScreen -> ShoeSizeContent()
            else -> null
        }
    }
}
