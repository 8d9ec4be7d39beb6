/*
 * Supplies EditSizesUi for an EditSizesScreen and null for any other screen, so Circuit can move
 * on to its other UI factories.
 */
package st.babyli.babylist.feature.registry.details.wishlist.sizes

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditSizesUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return if (screen is EditSizesScreen) EditSizesUi() else null
    }
}
