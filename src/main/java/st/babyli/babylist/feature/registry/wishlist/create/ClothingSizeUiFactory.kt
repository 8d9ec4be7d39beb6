package st.babyli.babylist.feature.registry.wishlist.create

import unnamed.CircuitContext
import unnamed.Screen
import com.slack.circuit.runtime.ui.Ui

class ClothingSizeUiFactory: Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        // Any other screen gets null, so another factory must supply it.
        return when (screen) {
            is ClothingSizeScreen -> ClothingSizeContent()
            else -> null
        }
    }

}
