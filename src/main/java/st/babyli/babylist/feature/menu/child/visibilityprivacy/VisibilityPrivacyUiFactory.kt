/*
 * Circuit Ui factory that returns a new VisibilityPrivacyUi only for VisibilityPrivacyScreen, and
 * null for any other screen so other factories are tried.
 */
package st.babyli.babylist.feature.menu.child.visibilityprivacy

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

@Suppress("ktlint:standard:property-naming")
class VisibilityPrivacyUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        if (screen is VisibilityPrivacyScreen) {
            return VisibilityPrivacyUi()
        }
        return null
    }
}
