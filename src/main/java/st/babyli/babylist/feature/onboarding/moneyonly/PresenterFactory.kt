/*
 * Circuit presenter factory that answers only for the money-only onboarding screen and builds its
 * presenter through the assisted factory with the navigator Circuit passes in. For any other
 * screen it returns null, so Circuit can ask other factories.
 */
package st.babyli.babylist.feature.onboarding.moneyonly

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

class PresenterFactory
    @Inject
    constructor(
        private val factory: MoneyOnlyOnboardingPresenter.Factory,
    ) : Presenter.Factory {
        override fun create(
            screen: Screen,
            navigator: Navigator,
            context: CircuitContext,
        ): Presenter<*>? =
            when (screen) {
                MoneyOnlyOnboardingScreen -> factory.create(navigator)
                else -> null
            }
    }
