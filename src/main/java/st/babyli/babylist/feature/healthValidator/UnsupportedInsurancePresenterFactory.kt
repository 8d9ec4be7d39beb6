/*
 * Maps a HealthValidatorUnsupportedInsuranceScreen to a new UnsupportedInsuranceUi; returning null
 * for any other screen lets Circuit ask its other factories.
 */
package st.babyli.babylist.feature.healthValidator

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UnsupportedInsurancePresenterFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = when (screen) {
        is HealthValidatorUnsupportedInsuranceScreen -> UnsupportedInsuranceUi()
        else -> null
    }
}
