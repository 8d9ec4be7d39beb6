/*
 * Supplies a new EditWishlistUi for EditWishlistPreferencesScreen and returns null for every other
 * screen, leaving those to other UI factories.
 */
package st.babyli.babylist.feature.registry.details.wishlist.preferences

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditWishlistUiFactory: Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when(screen) {
        is EditWishlistPreferencesScreen -> EditWishlistUi()
        else -> null
    }
}
