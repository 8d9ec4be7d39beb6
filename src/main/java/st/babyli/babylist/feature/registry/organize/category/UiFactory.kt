/*
 * Maps OrganizeCategoryScreen to a Ui that passes Circuit's state and modifier straight to
 * OrganizeCategoryUi; any other screen yields null so another factory can answer.
 */
package st.babyli.babylist.feature.registry.organize.category

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class UiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            OrganizeCategoryScreen -> ui<OrganizeCategoryScreen.State> { state, modifier ->
                OrganizeCategoryUi(
                    modifier = modifier,
                    state = state
                )
            }
            else -> null
        }
    }
}
