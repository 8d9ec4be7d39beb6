/*
 * Circuit Ui factory that returns a new ContentUi for the money-only onboarding screen and null
 * for every other screen, leaving those to other factories.
 */
package st.babyli.babylist.feature.onboarding.moneyonly

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? =
        when (screen) {
            MoneyOnlyOnboardingScreen -> ContentUi()
            else -> null
        }
}
