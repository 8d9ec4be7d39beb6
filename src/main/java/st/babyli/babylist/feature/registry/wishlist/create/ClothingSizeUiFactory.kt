/*
 * Gives Circuit a ClothingSizeContent for any ClothingSizeScreen and null for every other screen,
 * leaving those to other factories.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ClothingSizeUiFactory: Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            is ClothingSizeScreen -> ClothingSizeContent()
            else -> null
        }
    }

}
