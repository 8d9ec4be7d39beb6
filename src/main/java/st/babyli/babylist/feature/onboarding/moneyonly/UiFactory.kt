package st.babyli.babylist.feature.onboarding.moneyonly

import unnamed.CircuitContext
import unnamed.Screen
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
