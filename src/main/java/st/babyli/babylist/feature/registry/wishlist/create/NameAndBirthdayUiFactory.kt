/*
 * Gives Circuit a new NameAndBirthdayUiContent for each NameAndBirthdayScreen it asks about, and
 * null for any other screen.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class NameAndBirthdayUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is NameAndBirthdayScreen -> { NameAndBirthdayUiContent() }
        else -> null
    }
}
